/*
 * Applies one fixed notification to whatever listener it is given, which suits iterating over a
 * listener collection: type 0 signals foreground, 1 signals background, and any other value passes
 * the object to the memory cleaner instead. It holds no state besides the type, so one instance
 * can be reused for every listener.
 */
package io.embrace.android.embracesdk;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

/**
 * A {@link Consumer} which passes an {@link ActivityListener} or a
 * {@link MemoryCleanerListener} to a static notification method.
 */
public final class ListenerDispatchConsumer implements Consumer {

    public final int type;

    public ListenerDispatchConsumer(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object listener) {
        switch (type) {
            case 0:
                EmbraceActivityService.notifyForeground((ActivityListener) listener);
                break;
            case 1:
                EmbraceActivityService.notifyBackground((ActivityListener) listener);
                break;
            default:
                EmbraceMemoryCleanerService.cleanListener((MemoryCleanerListener) listener);
                break;
        }
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerUtils.andThen(this, after);
    }
}
