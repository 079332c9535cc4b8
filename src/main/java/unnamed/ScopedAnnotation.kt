/*
 * Meta-annotation for annotation classes, kept in class files but hidden from reflection.
 */
package unnamed

@Builder
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class ScopedAnnotation
