/*
 * BiConsumer that carries a BiConsumer and a Predicate into one of two Collectors accumulator
 * helpers, chosen by which constructor built it.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;
import java9.util.function.Predicate;

import unnamed.BiConsumers;

public final class f implements BiConsumer {
    public final int a;
    public final BiConsumer a_4;
    public final Predicate a_6;

    /**
     * Argument order selects the behaviour: this constructor sets selector 0, and the other one,
     * which takes the Predicate first, sets 1. The same pair of values therefore gives a different
     * accumulator depending on the constructor called.
     */
    public f(BiConsumer biConsumer, Predicate predicate) {
        this.a = 0;
        this.a_4 = biConsumer;
        this.a_6 = predicate;
    }

    public f(Predicate predicate, BiConsumer biConsumer) {
        this.a = 1;
        this.a_6 = predicate;
        this.a_4 = biConsumer;
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.a) {
            case 0:
                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Selector 0 requires the container to be a Collectors.Partition and passes the consumer
        // before the predicate. Selector 1 passes the predicate first and leaves both arguments
        // uncast.
        switch (this.a) {
            case 0:
                Collectors.b(this.a_4, this.a_6, (Collectors.Partition) obj, obj2);
                return;
            default:
                Collectors.e0(this.a_6, this.a_4, obj, obj2);
                return;
        }
    }
}
