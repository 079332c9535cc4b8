/*
 * Lifecycle observer that keeps callback registered with the dispatcher only while the lifecycle
 * is at or above state. On the event that reaches state, it adds callback to list a and runs a_6.
 * On the event that leaves state, it removes callback from list a and runs a_6. On ON_DESTROY, it
 * passes callback to c instead.
 */
package unnamed;

public final class LifecycleDispatchObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final androidx.core.view.MenuHostHelper dispatcher;
    public final androidx.lifecycle.Lifecycle.State state;
    public final RegisteredCallback callback;

    public LifecycleDispatchObserver(androidx.core.view.MenuHostHelper dispatcher, androidx.lifecycle.Lifecycle.State state, RegisteredCallback callback) {
        this.dispatcher = dispatcher;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(OwnerMarker source, androidx.lifecycle.Lifecycle.Event event) {
        // getClass here only makes the method throw if dispatcher is null.
        this.dispatcher.getClass();
        // upTo(state) is the event that brings a lifecycle into state. For STARTED that is
        // ON_START, so callback joins the list once the owner starts.
        if (event == androidx.lifecycle.Lifecycle.Event.upTo(this.state)) {
            this.dispatcher.a.add(this.callback);
            this.dispatcher.a_6.run();
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            this.dispatcher.c(this.callback);
        } else if (event == androidx.lifecycle.Lifecycle.Event.downFrom(this.state)) {
            this.dispatcher.a.remove(this.callback);
            this.dispatcher.a_6.run();
        }
    }
}
