/*
 * andThen rejects a null second consumer at once and pairs both in a ChainedConsumer; acceptBoth
 * feeds one value to the first consumer, then the second.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public abstract class ConsumerUtils {
    public static Consumer andThen(Consumer consumer, Consumer consumer2) {
        Objects.requireNonNull(consumer2);
        return new ChainedConsumer(consumer, consumer2);
    }

    public static void acceptBoth(Consumer consumer, Consumer consumer2, Object t) {
        consumer.accept(t);
        consumer2.accept(t);
    }
}
