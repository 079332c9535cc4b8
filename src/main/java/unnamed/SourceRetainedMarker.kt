package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention: the compiler drops it, so reflection never sees it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetainedMarker
