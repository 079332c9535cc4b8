package unnamed

/**
 * Binary retention keeps it in class files but hides it from runtime reflection; it applies to
 * functions only.
 */
@MetaMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@TagMarker
internal annotation class MethodMarker
