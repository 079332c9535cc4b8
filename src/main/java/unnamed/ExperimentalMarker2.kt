/*
 * Annotation without members, kept at runtime so reflection can detect it.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalMarker2
