/*
 * Declares an empty public class carrying the Experimental and AnnotationMarker annotations.
 */
package unnamed;

@Experimental
@AnnotationMarker
public class AnnotatedPlaceholderA {
}
