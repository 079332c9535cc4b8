/*
 * Contract for holding a current state value, resetting it, and registering listeners linked
 * through getNext.
 */
package unnamed;

public interface StateTracker {

    void setState(StateValue state);

    StateValue getState();

    void reset();

    void addListener(Listener listener);

    int getSize();

    interface Listener {
        Listener getNext();

        StateValue getCurrent();
    }
}
