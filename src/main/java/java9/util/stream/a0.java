/*
 * Adapts a LongConsumer into a long-valued Sink. The int field a is fixed at construction and
 * selects the behaviour, and a_4 holds the consumer that receives each long. Only accept(long)
 * changes with the selector: with 0 the consumer is cast to SpinedBuffer.OfLong before the value
 * is appended, and any other value calls it directly. Every other method routes through w,
 * SinkAdapters or ConsumerUtils in the same way for every selector, so begin, end and cancellation
 * handling do not depend on a.
 */
package java9.util.stream;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

import unnamed.ConsumerUtils;
import unnamed.SinkAdapters;

public final class a0 implements Sink.OfLong {
    public final int a;
    public final LongConsumer a_4;

    /**
     * The selector is stored without a range check, so any value other than 0 takes the default
     * branches.
     */
    public a0(LongConsumer longConsumer, int i) {
        this.a = i;
        this.a_4 = longConsumer;
    }

    @Override
    public final void begin(long j) {
        switch (this.a) {
            case 0:
                w.d(this, j);
                return;
            default:
                w.d(this, j);
                return;
        }
    }

    @Override
    public final void end() {
        switch (this.a) {
            case 0:
                w.f(this);
                return;
            default:
                w.f(this);
                return;
        }
    }

    @Override
    public final boolean cancellationRequested() {
        switch (this.a) {
            case 0:
                return w.e(this);
            default:
                return w.e(this);
        }
    }

    @Override
    public final void accept(double d) {
        switch (this.a) {
            case 0:
                w.a(this, d);
                return;
            default:
                w.a(this, d);
                return;
        }
    }

    @Override
    public final void accept(int i) {
        switch (this.a) {
            case 0:
                w.b(this, i);
                return;
            default:
                w.b(this, i);
                return;
        }
    }

    /**
     * Boxed Long and plain Object inputs are not handled here. They are passed, together with this
     * sink, to SinkAdapters helpers.
     */
    @Override
    public final void accept(Long l) {
        switch (this.a) {
            case 0:
                SinkAdapters.acceptBoxed(this, l);
                return;
            default:
                SinkAdapters.acceptBoxed(this, l);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                SinkAdapters.acceptLong(this, obj);
                return;
            default:
                SinkAdapters.acceptLong(this, obj);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.a) {
            case 0:
                return ConsumerUtils.andThen(this, consumer);
            default:
                return ConsumerUtils.andThen(this, consumer);
        }
    }

    @Override
    public final void accept(long j) {
        // Selector 0 requires a_4 to be a SpinedBuffer.OfLong; any other consumer type makes the
        // cast throw ClassCastException on the first element.
        switch (this.a) {
            case 0:
                ((SpinedBuffer.OfLong) this.a_4).accept(j);
                return;
            default:
                this.a_4.accept(j);
                return;
        }
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        switch (this.a) {
            case 0:
                return Sink.OfLong.super.andThen(longConsumer);
            default:
                return Sink.OfLong.super.andThen(longConsumer);
        }
    }
}
