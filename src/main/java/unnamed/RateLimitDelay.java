package unnamed;

public final class RateLimitDelay implements DurationProvider {
    @Override
    public final long getDurationMillis() {
        return 300 - System.currentTimeMillis();
    }
}
