/*
 * Supplies the current time to Clock users from one of two static sources: type 0 reads
 * EmbraceEarlyAnrInitializer.currentTime and any other value reads
 * EmbraceStartupTracingService.currentTime.
 */
package io.embrace.android.embracesdk;

/**
 * A {@link Clock} which returns the current time.
 */
public final class TimeSource implements Clock {

    public final int type;

    public TimeSource(int type) {
        this.type = type;
    }

    @Override
    public long now() {
        switch (type) {
            case 0:
                return EmbraceEarlyAnrInitializer.currentTime();
            default:
                return EmbraceStartupTracingService.currentTime();
        }
    }
}
