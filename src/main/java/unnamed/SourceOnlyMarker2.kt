/*
 * Marker annotation dropped after compilation, usable on classes, fields, functions, parameters
 * and annotations.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.ANNOTATION_CLASS
)
annotation class SourceOnlyMarker
