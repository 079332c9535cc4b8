package unnamed

/**
 * Source retention drops this annotation from compiled classes, so reflection never sees it.
 */
@ApiStatusMarker
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
@OptionalExperimental
@CoreQualifier
public annotation class ExperimentalApi3
