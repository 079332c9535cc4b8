/*
 * A marker annotation kept only in source and dropped at compile time; it can be placed on
 * classes, fields, functions, parameters and annotation classes.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.ANNOTATION_CLASS
)
annotation class Annotation2
