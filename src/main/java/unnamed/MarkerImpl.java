/*
 * Declares a final Callback implementation with no members beyond a no-argument constructor.
 */
package unnamed;

public final class MarkerImpl implements Callback {
    public MarkerImpl() {
    }
}
