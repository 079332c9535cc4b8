/*
 * Applies to classes and functions, appears in generated docs, is kept in binaries but not at
 * runtime, and is itself tagged ApiMarker.
 */
package unnamed

@ApiMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(
    AnnotationRetention.BINARY
)
internal annotation class TypeTargetMarker
