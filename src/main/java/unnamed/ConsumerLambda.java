package unnamed;

import java.util.function.IntConsumer;

/**
 * The consumer that IntConsumers.andThen returns: it passes each value to both consumers, in
 * order. The index is the lambda number the caller gives; it does not change the behaviour.
 */
public final class ConsumerLambda implements IntConsumer {
    public final IntConsumer first;
    public final IntConsumer second;
    public final int index;

    public ConsumerLambda(IntConsumer first, IntConsumer second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void accept(int value) {
        IntConsumers.acceptBoth(first, second, value);
    }
}
