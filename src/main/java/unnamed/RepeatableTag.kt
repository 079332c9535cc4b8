package unnamed

/**
 * Repeatable, documented annotation for functions and annotation classes, stored in class files
 * only.
 */
@MustBeDocumented
@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class RepeatableTag
