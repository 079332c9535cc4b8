/*
 * Marker annotation for fields and functions that exists only in source, not at runtime.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class SourceOnlyMarker
