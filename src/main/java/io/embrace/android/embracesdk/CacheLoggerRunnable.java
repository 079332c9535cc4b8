package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.logging.InternalEmbraceLogger;

/**
 * A {@link Runnable} which either lets an {@link EmbraceEarlyAnrInitializer}
 * check its {@link CacheService}, or passes two strings to an
 * {@link EmbraceEventService}.
 */
public final class CacheLoggerRunnable implements Runnable {

    public final int type;
    public final Object service;
    public final Object first;
    public final Object second;

    /**
     * Here the type comes first. For type 0, first is a CacheService and second an
     * InternalEmbraceLogger; otherwise both are Strings passed to the event service.
     */
    public CacheLoggerRunnable(int type, Object service, Object first, Object second) {
        this.type = type;
        this.service = service;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                EmbraceEarlyAnrInitializer.checkCachedAnr((EmbraceEarlyAnrInitializer) service, (CacheService) first,
                        (InternalEmbraceLogger) second);
                break;
            default:
                EmbraceEventService.runEventTask((EmbraceEventService) service, (String) first, (String) second);
                break;
        }
    }
}
