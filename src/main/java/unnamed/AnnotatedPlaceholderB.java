/*
 * Declares an empty public class marked only with AnnotationMarker.
 */
package unnamed;

@AnnotationMarker
public class AnnotatedPlaceholderB {
}
