/*
 * An annotation with no members whose retention keeps it readable through reflection at runtime.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
