/*
 * Adapts a reference Consumer into a Sink. accept(Object) is the only method that reaches the
 * wrapped consumer; begin, end, cancellationRequested and the primitive accept overloads all
 * delegate to w with this sink, identically for every selector. The int field a matters only in
 * accept(Object): 0 calls a_4 directly, and any other value casts it to SpinedBuffer first.
 */
package java9.util.stream;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

public final class f0 implements Sink {
    public final int a;
    public final Consumer a_4;

    public f0(Consumer consumer, int i) {
        this.a = i;
        this.a_4 = consumer;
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

    /**
     * Size announcements are not forwarded to a_4; they go to w with this sink for both selectors,
     * as end-of-data calls do.
     */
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
     * Primitive values are not boxed or passed to a_4 here; they are handed to w together with
     * this sink.
     */
    @Override
    public final void accept(long j) {
        switch (this.a) {
            case 0:
                w.c(this, j);
                return;
            default:
                w.c(this, j);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                this.a_4.accept(obj);
                return;
            // For nonzero selectors a_4 must be a SpinedBuffer, otherwise the first element throws
            // ClassCastException.
            default:
                SpinedBuffer spinedBuffer = (SpinedBuffer) this.a_4;
                spinedBuffer.accept(obj);
                return;
        }
    }
}
