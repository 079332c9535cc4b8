/*
 * Consumer that binds two objects used for distinct-element handling and forwards each element
 * together with them to a static helper.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

public final class g implements Consumer {
    public final int a;
    public final Object a_4;
    public final Object b;

    public g(Object obj, Object obj2, int i) {
        this.a = i;
        this.a_4 = obj;
        this.b = obj2;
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
    public final void accept(Object obj) {
        // Selector 0 needs a_4 to be an AtomicBoolean and b a ConcurrentMap for DistinctOps$1.f.
        // Any other selector needs a_4 to be a StreamSpliterators.DistinctSpliterator and b a
        // Consumer. Mismatched types fail with ClassCastException at the first element.
        switch (this.a) {
            case 0:
                DistinctOps$1.f((AtomicBoolean) this.a_4, (ConcurrentMap) this.b, obj);
                return;
            default:
                StreamSpliterators.DistinctSpliterator.a((StreamSpliterators.DistinctSpliterator) this.a_4, (Consumer) this.b, obj);
                return;
        }
    }
}
