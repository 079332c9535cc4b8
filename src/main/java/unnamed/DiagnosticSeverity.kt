/*
 * Meta-annotation, kept in class files but not visible to reflection, with a nested WARNING/ERROR
 * Level enum.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@AnnotationMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class DiagnosticSeverity() {
  enum class Level {
    WARNING, ERROR
  }
}
