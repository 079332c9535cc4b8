/*
 * Reads service state on demand as a Callable: types 0 and 1 run the connectivity and power state
 * tasks, 2 resolves a Lazy and returns it as SharedPreferences, and any other value runs the
 * session call.
 */
package io.embrace.android.embracesdk;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that returns the value of some property or
 * calls some method in an Embrace service.
 */
public final class ServiceStateCallable implements Callable {

    public final int type;
    public final Object service;

    public ServiceStateCallable(Object service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return EmbraceNetworkConnectivityService.connectivityTask((EmbraceNetworkConnectivityService) service);
            case 1:
                return EmbracePowerService.powerStateTask((EmbracePowerService) service);
            case 2:
                // The Lazy is read inside call, so getValue runs on whichever thread executes this
                // callable.
                return (SharedPreferences) ((Lazy) service).getValue();
            default:
                return EmbraceSessionService.sessionCall((EmbraceSessionService) service);
        }
    }
}
