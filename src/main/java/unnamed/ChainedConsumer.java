package unnamed;

import java.util.function.Consumer;

/**
 * The consumer that ConsumerUtils.andThen returns: it passes each object to both consumers, in
 * order.
 */
public final class ChainedConsumer implements Consumer {
    public final Consumer first;
    public final Consumer second;

    public ChainedConsumer(Consumer first, Consumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t) {
        ConsumerUtils.acceptBoth(first, second, t);
    }
}
