/*
 * Declares a single callback for state updates, taking the new state as a plain Object.
 */
package unnamed;

public interface StateListener<StateT> {

    void onStateUpdated(Object state);
}
