/*
 * Stateless Consumer whose int field a picks one of three static targets for each element.
 * Selectors 0 and 1 call the two StreamSpliterators.SliceSpliterator.OfRef helpers, and any other
 * value calls n.e. No other state is held, so instances with the same selector behave identically,
 * and andThen chains through ConsumerUtils for all of them.
 */
package java9.util.stream;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

public final class e0 implements Consumer {
    public final int a;

    public e0(int i) {
        this.a = i;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.a) {
            case 0:
                return ConsumerUtils.andThen(this, consumer);
            case 1:
                return ConsumerUtils.andThen(this, consumer);
            default:
                return ConsumerUtils.andThen(this, consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                StreamSpliterators.SliceSpliterator.OfRef.a(obj);
                return;
            case 1:
                StreamSpliterators.SliceSpliterator.OfRef.b(obj);
                return;
            default:
                n.e(obj);
                return;
        }
    }
}
