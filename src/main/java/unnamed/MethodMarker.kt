/*
 * Function-only marker annotation stored in binary output but not visible through reflection.
 */
package unnamed

@RetainedMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
