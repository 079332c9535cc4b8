/*
 * Meta-annotation, documented and kept in class files, usable only on annotation classes.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationMarker
