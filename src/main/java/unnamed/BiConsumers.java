/*
 * Static helpers for chaining two BiConsumers; acceptBoth calls first and then second with the
 * same pair of arguments.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiConsumer;

public abstract class BiConsumers {
    public static BiConsumer andThen(BiConsumer first, BiConsumer second) {
        // Only second is checked here, before the chained consumer is built.
        Objects.requireNonNull(second);
        return new IndexedLambda(first, second, 21);
    }

    public static void acceptBoth(BiConsumer first, BiConsumer second, Object t, Object u) {
        first.accept(t, u);
        second.accept(t, u);
    }
}
