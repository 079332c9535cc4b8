package unnamed

/**
 * SOURCE retention keeps it out of compiled classes, and only functions and constructors accept
 * it.
 */
@Messager
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@InternalMarker
public annotation class IgnoreOnMethods
