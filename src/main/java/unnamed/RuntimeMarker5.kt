package unnamed

/**
 * RUNTIME retention keeps this annotation visible to reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@MetaMarker
annotation class RuntimeMarker5
