/*
 * Binds one captured object, a_4, into a Function, LongFunction or BooleanSupplier for stream
 * internals. Only getAsBoolean reads the selector. The two apply methods ignore it and just cast
 * a_4, so the caller must store an object of the type that the method in use expects.
 */
package java9.util.stream;

import java9.util.function.BooleanSupplier;
import java9.util.function.Function;
import java9.util.function.IntFunction;
import java9.util.function.LongFunction;


public final class e implements Function, LongFunction, BooleanSupplier {
    public final int a;
    public final Object a_4;

    public e(Object obj, int i) {
        this.a = i;
        this.a_4 = obj;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override
    public final boolean getAsBoolean() {
        // Selectors 2, 3 and 4 treat a_4 as the double, int and long wrapping spliterator
        // respectively; every other value treats it as the reference WrappingSpliterator.
        switch (this.a) {
            case 2:
                return StreamSpliterators.DoubleWrappingSpliterator.a((StreamSpliterators.DoubleWrappingSpliterator) this.a_4);
            case 3:
                return StreamSpliterators.IntWrappingSpliterator.a((StreamSpliterators.IntWrappingSpliterator) this.a_4);
            case 4:
                return StreamSpliterators.LongWrappingSpliterator.a((StreamSpliterators.LongWrappingSpliterator) this.a_4);
            default:
                return StreamSpliterators.WrappingSpliterator.a((StreamSpliterators.WrappingSpliterator) this.a_4);
        }
    }

    @Override
    public final Object apply(long j) {
        // a_4 must be an IntFunction here; it is passed with the long j to
        // Nodes.CollectorTask.OfRef.a.
        return Nodes.CollectorTask.OfRef.a((IntFunction) this.a_4, j);
    }

    @Override
    public final Object apply(Object obj) {
        // Here a_4 must be a Collector and the argument a Collectors.Partition, or the casts throw
        // ClassCastException.
        return Collectors.h0((Collector) this.a_4, (Collectors.Partition) obj);
    }
}
