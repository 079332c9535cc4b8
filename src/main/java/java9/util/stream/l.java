/*
 * Forwards each long to the Sink held in a_4, which gives that sink a LongConsumer view.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;


public final class l implements LongConsumer {
    public final int a;
    public final Sink a_4;

    public l(Sink sink, int i) {
        this.a = i;
        this.a_4 = sink;
    }

    @Override
    public final void accept(long j) {
        // Only the default branch exists, so every selector forwards each value unchanged to the
        // sink.
        switch (this.a) {
            default:
                this.a_4.accept(j);
                return;
        }
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        switch (this.a) {
            case 0:
                return LongConsumer.super.andThen(longConsumer);
            case 1:
                return LongConsumer.super.andThen(longConsumer);
            default:
                return LongConsumer.super.andThen(longConsumer);
        }
    }
}
