/*
 * A marker annotation with no parameters, kept at runtime so that reflection can find it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker2
