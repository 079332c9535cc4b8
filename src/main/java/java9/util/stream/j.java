/*
 * Forwards each double to the Sink held in a_4, which gives that sink a DoubleConsumer view.
 */
package java9.util.stream;

import java9.util.function.DoubleConsumer;

import unnamed.DoubleConsumers;

public final class j implements DoubleConsumer {
    public final int a;
    public final Sink a_4;

    public j(Sink sink, int i) {
        this.a = i;
        this.a_4 = sink;
    }

    @Override
    public final void accept(double d) {
        // The switch has only a default branch, so every selector value forwards in the same way;
        // a null sink throws NullPointerException on the first value.
        switch (this.a) {
            default:
                this.a_4.accept(d);
                return;
        }
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        switch (this.a) {
            case 0:
                return DoubleConsumers.andThen(this, doubleConsumer);
            case 1:
                return DoubleConsumers.andThen(this, doubleConsumer);
            default:
                return DoubleConsumers.andThen(this, doubleConsumer);
        }
    }
}
