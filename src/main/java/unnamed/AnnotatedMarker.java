/*
 * Empty class carrying the ApiMarker annotation, declaring no members of its own.
 */
package unnamed;

@ApiMarker
public class AnnotatedMarker {
}
