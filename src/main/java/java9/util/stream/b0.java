/*
 * Double consumer whose int field a, set once, decides where each value goes: selector 0 calls
 * StreamSpliterators.SliceSpliterator.OfDouble.a, and any other value calls r.j.
 */
package java9.util.stream;

import java9.util.function.DoubleConsumer;

import unnamed.DoubleConsumers;

public final class b0 implements DoubleConsumer {
    public final int a;

    public b0(int i) {
        this.a = i;
    }

    @Override
    public final void accept(double d) {
        switch (this.a) {
            case 0:
                StreamSpliterators.SliceSpliterator.OfDouble.a(d);
                return;
            default:
                r.j(d);
                return;
        }
    }

    /**
     * Chaining goes through DoubleConsumers in the same way for every selector.
     */
    @Override
    public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        switch (this.a) {
            case 0:
                return DoubleConsumers.andThen(this, doubleConsumer);
            default:
                return DoubleConsumers.andThen(this, doubleConsumer);
        }
    }
}
