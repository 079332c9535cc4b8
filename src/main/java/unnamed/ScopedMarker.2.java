/*
 * Interface with no members of its own that only extends Scoped.
 */
package unnamed;

public interface ScopedMarker extends Scoped {
}
