/*
 * Marker for fields and functions that is kept in class files but not visible through reflection.
 */
package unnamed

@Builder
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
annotation class ProtectedMember
