/*
 * Declares a final Callback implementation whose only member is a no-argument constructor.
 */
package unnamed;

public final class StubImplementor implements Callback {
    public StubImplementor() {
    }
}
