/*
 * DurationProvider that always returns 300, with no unit stated in this code.
 */
package unnamed;

public final class RateLimitDelay implements DurationProvider {
    @Override
    public final long provideDuration() {
        return 300;
    }
}
