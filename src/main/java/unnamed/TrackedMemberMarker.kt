package unnamed

/**
 * Marker annotation for fields and functions.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
internal annotation class TrackedMemberMarker
