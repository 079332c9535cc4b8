/*
 * Adds nothing to Scoped; it only gives that contract a second name.
 */
package unnamed;

public interface ScopedMarker extends Scoped {
}
