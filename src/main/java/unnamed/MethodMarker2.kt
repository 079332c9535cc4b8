/*
 * Annotation for functions that also carries MethodMarker and is documented. It is stored in class
 * files but is not visible to runtime reflection.
 */
package unnamed

@MethodMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker2
