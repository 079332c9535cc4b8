/*
 * Static helpers that compose two DoubleConsumers so a single double value is handed to both,
 * first then second.
 */
package unnamed;

import java.util.Objects;
import java.util.function.DoubleConsumer;

public abstract class DoubleConsumers {
    public static DoubleConsumer andThen(DoubleConsumer doubleConsumer, DoubleConsumer doubleConsumer2) {
        // Only the second consumer is null-checked at composition time.
        Objects.requireNonNull(doubleConsumer2);
        return new ChainedDoubleConsumer(doubleConsumer, doubleConsumer2);
    }

    public static void acceptBoth(DoubleConsumer doubleConsumer, DoubleConsumer doubleConsumer2, double d) {
        doubleConsumer.accept(d);
        doubleConsumer2.accept(d);
    }
}
