package unnamed

/**
 * Source-only marker for classes that can be applied more than once.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class RepeatableTag3
