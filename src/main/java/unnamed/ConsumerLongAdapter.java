/*
 * Adapts a boxed Consumer to LongConsumer. Whatever the mode value, accept boxes the long and
 * hands it to the wrapped consumer, and andThen builds its chain through LongConsumerChain.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class ConsumerLongAdapter implements LongConsumer {

    public final int mode;
    public final Consumer consumer;

    public ConsumerLongAdapter(Consumer consumer, int mode) {
        this.mode = mode;
        this.consumer = consumer;
    }

    @Override
    public final void accept(long j) {
        switch (this.mode) {
            default:
                // Every mode, including 0, takes this default branch, so mode has no effect on
                // delivery.
                this.consumer.accept(j);
                return;
        }
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        switch (this.mode) {
            case 0:
                LongConsumer longConsumer2 = LongConsumerChain.andThen(this, longConsumer);
                return longConsumer2;
            default:
                LongConsumer longConsumer3 = LongConsumerChain.andThen(this, longConsumer);
                return longConsumer3;
        }
    }
}
