package unnamed

/**
 * Source retention: dropped at compile time and absent from class files.
 */
@DeclarationMarker
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.ANNOTATION_CLASS
)
@ApiSurface
annotation class SourceOnlyMarker
