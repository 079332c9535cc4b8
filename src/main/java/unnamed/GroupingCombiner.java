/*
 * Adapts one of three Collectors accumulation routines to the BiConsumer interface. The kind code
 * set at construction chooses the routine. The stored classifier, supplier and combiner are passed
 * through together with the container and element given to accept. andThen chains this object with
 * another consumer through BiConsumers.andThen, and does the same for every kind.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java9.util.stream.Collectors;

public final class GroupingCombiner implements BiConsumer {
    public final Function classifier;
    public final Supplier supplier;
    /**
     * 0 and 1 select the two ConcurrentMap routines. Any other value selects the plain Map
     * routine.
     */
    public final int kind;

    public GroupingCombiner(Function classifier, Supplier supplier, BiConsumer combiner, int kind) {
        this.kind= kind;
        this.classifier = classifier;
        this.supplier = supplier;
        this.combiner= combiner;
    }
public final BiConsumer combiner;
    @Override
    public final void accept(Object obj, Object obj2) {
        switch(kind) {
            case 0:
                // The cast throws a ClassCastException unless the container passed to accept is a
                // ConcurrentMap. The same holds for kind 1, and a Map is required otherwise.
                Collectors.j(classifier, supplier, combiner, (ConcurrentMap)obj, obj2);
                return;
            case 1:
                Collectors.E(classifier, supplier, combiner, (ConcurrentMap)obj, obj2);
                return;
            default:
                Collectors.I(classifier, supplier, combiner, (Map)obj, obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // All three branches return the same chained consumer, so kind has no effect here.
        switch(kind) {
            case 0:

                return BiConsumers.andThen(this, biConsumer);
            case 1:

                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }
}
