/*
 * Helpers for chaining IntConsumers: acceptBoth calls first and then second with the same value,
 * and andThen throws NullPointerException for a null after before it builds the combined consumer.
 */
package unnamed;

import java.util.Objects;
import java.util.function.IntConsumer;

public abstract class IntConsumers {
    public static void acceptBoth(IntConsumer first, IntConsumer second, int value) {
        first.accept(value);
        second.accept(value);
    }

    public static IntConsumer andThen(IntConsumer consumer, IntConsumer after) {
        Objects.requireNonNull(after);
        return new ConsumerLambda(consumer, after, 4);
    }
}
