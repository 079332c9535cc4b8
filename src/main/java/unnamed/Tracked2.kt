/*
 * Function annotation, stored in compiled classes but not visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@ClassRetained
annotation class Tracked2
