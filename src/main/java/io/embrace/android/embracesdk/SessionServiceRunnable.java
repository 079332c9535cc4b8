/*
 * Runs one of two static EmbraceSessionService tasks against a stored session service, so it can
 * be posted to a scheduler or executor: type 0 runs the periodic task and every other value runs
 * the deferred one.
 */
package io.embrace.android.embracesdk;

/**
 * A {@link Runnable} that calls some method in an
 * {@link EmbraceSessionService}.
 */
public final class SessionServiceRunnable implements Runnable {

    public final int type;
    public final EmbraceSessionService sessionService;

    public SessionServiceRunnable(EmbraceSessionService sessionService, int type) {
        this.type = type;
        this.sessionService = sessionService;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                EmbraceSessionService.periodicTask(sessionService);
                break;
            default:
                EmbraceSessionService.deferredTask(sessionService);
                break;
        }
    }
}
