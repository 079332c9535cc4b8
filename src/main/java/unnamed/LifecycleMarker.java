/*
 * Declares an empty annotation type that is itself annotated with AnnotationMarker2.
 */
package unnamed;

@AnnotationMarker2
public @interface LifecycleMarker {}
