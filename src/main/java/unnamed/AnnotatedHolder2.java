/*
 * Empty class carrying the ApiMarker annotation, with no fields or methods.
 */
package unnamed;

@ApiMarker
public class AnnotatedHolder2 {
}
