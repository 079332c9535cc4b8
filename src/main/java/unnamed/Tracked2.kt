/*
 * Function annotation, stored in compiled classes but not visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@Tracking
@ClassRetained
annotation class Tracked2
