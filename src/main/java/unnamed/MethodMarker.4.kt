/*
 * Applies to functions and constructors, and is stored in binaries but not visible through
 * reflection.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(
    AnnotationRetention.BINARY
)
internal annotation class MethodMarker
