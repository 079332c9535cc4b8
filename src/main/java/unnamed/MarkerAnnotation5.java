package unnamed;

/**
 * Qualifier annotation with no members; only its presence carries meaning.
 */
@QualifierMarker
public @interface MarkerAnnotation5 {
}
