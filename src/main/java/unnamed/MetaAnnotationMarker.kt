package unnamed

/**
 * Marker applied to other annotation classes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
internal annotation class MetaAnnotationMarker
