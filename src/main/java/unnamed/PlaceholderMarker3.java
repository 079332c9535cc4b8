/*
 * Empty class that carries only the MarkerAnnotation annotation.
 */
package unnamed;

@MarkerAnnotation
public class PlaceholderMarker3 {
}
