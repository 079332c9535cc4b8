/*
 * Annotation with no members, retained at runtime for reflective lookup.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewMarker
