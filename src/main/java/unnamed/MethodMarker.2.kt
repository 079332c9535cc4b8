/*
 * Marks functions; the annotation is kept in compiled class files but is not visible through
 * reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
internal annotation class MethodMarker
