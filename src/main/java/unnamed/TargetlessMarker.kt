/*
 * Source-only scope-marker annotation; its empty target list lets it annotate no element.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
@ScopeMarker
annotation class TargetlessMarker
