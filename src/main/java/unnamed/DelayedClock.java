/*
 * Reports the milliseconds until a deadline placed TimeUtils.lookupDelay(381) past now. The two
 * separate clock reads can make the result slightly smaller.
 */
package unnamed;

public final class DelayedClock implements DurationProvider {
    @Override
    public final long getDurationMillis() {
        return deadlineMillis() - System.currentTimeMillis();
    }

    public final long deadlineMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        return TimeUtils.lookupDelay(381) + currentTimeMillis;
    }
}
