/*
 * Base for a task that is also a RunnableFuture: subclasses produce their value in compute. Each
 * instance keeps a cancelled flag, a captured exception, an untyped result and the running thread.
 * isCancelled reads only the flag, and onCancelled is an empty hook that subclasses may override.
 */
package unnamed;

import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public abstract class AbstractTaskFuture<R, E extends Exception> implements RunnableFuture<R> {
    public boolean cancelled;
    public Exception exception;
    public Object result;
    public Thread runner;

    public abstract Object compute();

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        throw null;
    }

    @Override
    public final R get() {
        throw null;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isDone() {
        throw null;
    }

    public void onCancelled() {
    }

    @Override
    public final void run() {
        throw null;
    }

    @Override
    public final R get(long timeout, TimeUnit timeUnit) {
        TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
        throw null;
    }
}
