/*
 * Schedulable action on a startup tracing service: type 0 takes one sample each time it runs, and
 * any other value calls deschedule instead.
 */
package io.embrace.android.embracesdk;

/**
 * A helper class that makes calls to {@link EmbraceStartupTracingService}.
 */
public final class StartupTracingRunnable implements Runnable {
    public final int type;
    public final EmbraceStartupTracingService service;

    public StartupTracingRunnable(EmbraceStartupTracingService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                service.takeSample();
                break;
            default:
                service.deschedule();
                break;
        }
    }
}
