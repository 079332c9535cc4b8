package unnamed

/**
 * Binary retention keeps it in class files but hides it from reflection; functions only.
 */
@RetainedMarker
@FunctionMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TargetedMarker
annotation class MethodMarker
