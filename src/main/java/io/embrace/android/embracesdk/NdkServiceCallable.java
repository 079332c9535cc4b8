/*
 * Lets an executor run one of three static EmbraceNdkService tasks on the stored service: 0 runs
 * the background task, 1 the scheduled one, and anything else the deferred one, returning whatever
 * that task returns.
 */
package io.embrace.android.embracesdk;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that calls some method in an {@link EmbraceNdkService}.
 */
public final class NdkServiceCallable implements Callable {

    public final int type;
    public final EmbraceNdkService target;

    public NdkServiceCallable(EmbraceNdkService target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return EmbraceNdkService.backgroundTask(target);
            case 1:
                return EmbraceNdkService.scheduledTask(target);
            default:
                return EmbraceNdkService.deferredTask(target);
        }
    }
}
