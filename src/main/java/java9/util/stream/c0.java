/*
 * Int consumer whose field a, set at construction, sends each value to
 * StreamSpliterators.SliceSpliterator.OfInt.a when it is 0 and to s.j otherwise; chaining goes
 * through IntConsumers for every selector.
 */
package java9.util.stream;

import java9.util.function.IntConsumer;

import unnamed.IntConsumers;

public final class c0 implements IntConsumer {
    public final int a;

    public c0(int i) {
        this.a = i;
    }

    @Override
    public final void accept(int i) {
        switch (this.a) {
            case 0:
                StreamSpliterators.SliceSpliterator.OfInt.a(i);
                return;
            default:
                s.j(i);
                return;
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        switch (this.a) {
            case 0:
                return IntConsumers.andThen(this, intConsumer);
            default:
                return IntConsumers.andThen(this, intConsumer);
        }
    }
}
