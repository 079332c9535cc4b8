/*
 * Final class that implements Listener and adds no members.
 */
package unnamed;

public final class CallbackStub implements Listener {
}
