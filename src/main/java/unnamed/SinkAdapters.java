package unnamed;

import java9.util.stream.Sink;

/**
 * Helpers that pass boxed longs to a {@link Sink.OfLong}.
 */
public abstract class SinkAdapters {
    /**
     * Unboxing throws NullPointerException when i is null; acceptBoxed also throws
     * ClassCastException for non-Long values.
     */
    public static void acceptLong(Sink.OfLong s, Long i) {
        s.accept((long) i);
    }

    public static void acceptBoxed(Sink.OfLong s, Object i) {
        s.accept((Long) i);
    }
}
