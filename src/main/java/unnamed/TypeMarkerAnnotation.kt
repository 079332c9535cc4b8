package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Retained at runtime for reflection; the empty target list names no element kinds.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class TypeMarkerAnnotation
