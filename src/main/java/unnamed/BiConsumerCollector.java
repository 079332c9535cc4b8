/*
 * A BiConsumer that stores a mapper Function and a downstream BiConsumer and passes both, with
 * each accepted pair, to one of two java9 Collectors helpers. The order of the constructor
 * arguments fixes the mode: (BiConsumer, Function) sets 1 and (Function, BiConsumer) sets 0.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java9.util.stream.Collectors;

public final class BiConsumerCollector implements BiConsumer {
    // Selects which Collectors helper accept() delegates to
    public final int mode;
    public final BiConsumer consumer;
    public final Function mapper;

    public BiConsumerCollector(BiConsumer biConsumer, Function function) {
        this.mode = 1;
        this.consumer = biConsumer;
        this.mapper = function;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function function = this.mapper;
                BiConsumer biConsumer = this.consumer;
                Collectors.p(biConsumer, function, obj, obj2);
                return;
            // Any mode other than 0 reaches Collectors.B, and the constructors only ever set 0 or
            // 1.
            default:
                Function function2 = this.mapper;
                BiConsumer biConsumer2 = this.consumer;
                Collectors.B(biConsumer2, function2, obj, obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer after) {
        switch (this.mode) {
            default:
                // Every mode chains the same way, by passing this instance and after to
                // BiConsumers.andThen.
                return BiConsumers.andThen(this, after);
        }
    }

    public BiConsumerCollector(Function function, BiConsumer biConsumer) {
        this.mode = 0;
        this.mapper = function;
        this.consumer = biConsumer;
    }
}
