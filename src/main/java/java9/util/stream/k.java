/*
 * Forwards each int to the Sink held in a_4, which gives that sink an IntConsumer view.
 */
package java9.util.stream;

import java9.util.function.IntConsumer;

import unnamed.IntConsumers;

public final class k implements IntConsumer {
    public final int a;
    public final Sink a_4;

    public k(Sink sink, int i) {
        this.a = i;
        this.a_4 = sink;
    }

    @Override
    public final void accept(int i) {
        // With only a default branch, the selector never changes forwarding; it affects nothing
        // observable in this class.
        switch (this.a) {
            default:
                this.a_4.accept(i);
                return;
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        switch (this.a) {
            case 0:
                return IntConsumers.andThen(this, intConsumer);
            case 1:
                return IntConsumers.andThen(this, intConsumer);
            default:
                return IntConsumers.andThen(this, intConsumer);
        }
    }
}
