/*
 * Documented meta-annotation for annotation classes, kept in binary output.
 */
package unnamed

@RetainedMarker
@ApiMarker
@AnnotationTypeMarker
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class TypeMarker
