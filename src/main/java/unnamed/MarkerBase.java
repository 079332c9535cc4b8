/*
 * Abstract class with no members; its only feature is the TypeMarker annotation.
 */
package unnamed;

@TypeMarker
public abstract class MarkerBase {
}
