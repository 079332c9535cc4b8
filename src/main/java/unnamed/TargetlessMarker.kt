package unnamed

/**
 * An empty target list allows no declaration to carry it, and source retention keeps it out of
 * class files.
 */
@AnnotationMeta
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target()
@SourceMarker
@ScopeMarker
annotation class TargetlessMarker
