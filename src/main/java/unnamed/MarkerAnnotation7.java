/*
 * Annotation type, itself annotated with AnnotationMarker2, that declares no elements.
 */
package unnamed;

@AnnotationMarker2
public @interface MarkerAnnotation7 {
}
