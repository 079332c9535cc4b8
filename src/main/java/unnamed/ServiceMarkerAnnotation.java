package unnamed;

/**
 * Annotation with no elements, itself marked with AnnotationMarker.
 */
@AnnotationMarker
public @interface ServiceMarkerAnnotation {}
