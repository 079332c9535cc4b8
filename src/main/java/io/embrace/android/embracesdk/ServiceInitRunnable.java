/*
 * Defers a service call that needs one extra object: type 0 samples memory with an
 * ActivityManager, 1 registers the power service with a Context, and any other value starts
 * startup tracing with a Lazy. Target and parameter are cast only inside run, so the caller must
 * pair them to match the type.
 */
package io.embrace.android.embracesdk;

import android.app.ActivityManager;
import android.content.Context;

import java.io.Closeable;

/**
 * A {@link Runnable} that calls some method in an Embrace service
 * with a parameter.
 */
public final class ServiceInitRunnable implements Runnable {

    public final int type;
    public final Closeable target;
    public final Object parameter;

    public ServiceInitRunnable(Closeable target, Object parameter, int type) {
        this.type = type;
        this.target = target;
        this.parameter = parameter;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                EmbraceMemoryService.sampleMemory((EmbraceMemoryService) target, (ActivityManager) parameter);
                break;
            case 1:
                EmbracePowerService.registerWithContext((EmbracePowerService) target, (Context) parameter);
                break;
            default:
                EmbraceStartupTracingService.startWithLazy((EmbraceStartupTracingService) target, (Lazy) parameter);
                break;
        }
    }
}
