package unnamed;

import java.util.function.BiConsumer;

/**
 * The consumer that BiConsumers.andThen returns: it passes each pair to both consumers, in order.
 * The index is the lambda number the caller gives; it does not change the behaviour.
 */
public final class IndexedLambda implements BiConsumer {
    public final BiConsumer first;
    public final BiConsumer second;
    public final int index;

    public IndexedLambda(BiConsumer first, BiConsumer second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void accept(Object t, Object u) {
        BiConsumers.acceptBoth(first, second, t, u);
    }
}
