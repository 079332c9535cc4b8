/*
 * Dispatches events by wrapping each call in a DispatchTask and handing it to the injected
 * executor, so that executor decides when the work runs and on which thread. The task receives
 * this dispatcher with the callback, target, event and the fixed value 1. That makes the backend,
 * store, clock and listener fields reachable through this instance. dispatch itself returns as
 * soon as the executor accepts the task.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;
import io.embrace.android.embracesdk.TimeSource;

public class EventDispatcher2 implements EventDispatcher {
    public static final Logger LOGGER = Logger.getLogger(com.google.android.datatransport.runtime.p.class.getName());
    public final Executor executor;
    public final KeyResolver backend;
    public final TaskStore store;
    public final TimeSource clock;
    public final DispatchListener eventListener;

    public EventDispatcher2(
            Executor executor,
            KeyResolver KeyResolver,
            TaskStore store,
            TimeSource clock,
            DispatchListener eventListener) {
        this.executor = executor;
        this.backend = KeyResolver;
        this.store = store;
        this.clock = clock;
        this.eventListener = eventListener;
    }

    @Override
    public final void dispatch(DispatchTarget target, com.google.android.datatransport.runtime.f event,
            com.google.android.datatransport.runtime.l callback) {
        executor.execute(new DispatchTask(this, callback, target, event, 1));
    }
}
