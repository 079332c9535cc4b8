package unnamed;

import java.util.function.DoubleConsumer;

/**
 * The consumer that DoubleConsumers.andThen returns: it passes each value to both consumers, in
 * order.
 */
public final class ChainedDoubleConsumer implements DoubleConsumer {
    public final DoubleConsumer first;
    public final DoubleConsumer second;

    public ChainedDoubleConsumer(DoubleConsumer first, DoubleConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(double value) {
        DoubleConsumers.acceptBoth(first, second, value);
    }
}
