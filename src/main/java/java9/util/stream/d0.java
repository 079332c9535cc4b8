/*
 * Long consumer whose selector a routes each value to StreamSpliterators.SliceSpliterator.OfLong.a
 * when it is 0 and to t.j otherwise. Chaining uses LongConsumer's default andThen for every
 * selector.
 */
package java9.util.stream;

import java9.util.function.LongConsumer;


public final class d0 implements LongConsumer {
    public final int a;

    public d0(int i) {
        this.a = i;
    }

    @Override
    public final void accept(long j) {
        switch (this.a) {
            case 0:
                StreamSpliterators.SliceSpliterator.OfLong.a(j);
                return;
            default:
                t.j(j);
                return;
        }
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        switch (this.a) {
            case 0:
                return LongConsumer.super.andThen(longConsumer);
            default:
                return LongConsumer.super.andThen(longConsumer);
        }
    }
}
