package unnamed

/**
 * Parameterless annotation class, itself annotated with AnnotationMarker.
 */
@AnnotationMarker
annotation class MarkerAnnotation
