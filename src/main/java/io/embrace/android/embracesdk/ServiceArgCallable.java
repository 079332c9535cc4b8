/*
 * Packs a service, one argument and a type so a single-argument service call can run later as a
 * Callable. The type fixes both the call and the casts applied to service and arg, so a mismatched
 * pair throws ClassCastException when call runs, not at construction.
 */
package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.networking.EmbraceConnection;
import io.embrace.android.embracesdk.utils.optional.Optional;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} which calls some method
 * in an Embrace service which takes a single argument.
 */
public final class ServiceArgCallable implements Callable {

    public final int type;
    public final Object service;
    public final Object arg;

    public ServiceArgCallable(Object service, Object arg, int type) {
        this.type = type;
        this.service = service;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return ApiClient.callConnection((ApiClient) service, (EmbraceConnection) arg);
            case 1:
                return EmbraceConfigService.updateConfig((EmbraceConfigService) service, (Config) arg);
            case 2:
                return EmbracePreferencesService.readPreference((EmbracePreferencesService) service, (String) arg);
            case 3:
                return EmbraceSessionService.handleLifeEvent((EmbraceSessionService) service, (Session.SessionLifeEventType) arg);
            default:
                // Every type above 3 ends here, and arg must then be an Optional.
                return EmbraceSessionService.handleSessionMessage((EmbraceSessionService) service, (Optional) arg);
        }
    }
}
