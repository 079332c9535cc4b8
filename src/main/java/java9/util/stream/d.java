/*
 * Wraps a BinaryOperator, kept in a_4, so it can be passed to Collectors merge helpers either as a
 * combiner or as an accumulator. apply switches on the int selector to pick the container type it
 * merges and casts both arguments to match. accept always calls Collectors.h with an Object[]
 * container, whatever the selector.
 */
package java9.util.stream;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

import unnamed.BiConsumers;
import unnamed.BiFunctions;

public final class d implements BinaryOperator, BiConsumer {
    public final int a;
    public final BinaryOperator a_4;

    public d(BinaryOperator binaryOperator, int i) {
        this.a = i;
        this.a_4 = binaryOperator;
    }

    @Override
    public final BiFunction andThen(Function function) {
        switch (this.a) {
            case 0:
                return BiFunctions.andThen(this, function);
            case 1:
                return BiFunctions.andThen(this, function);
            case 2:
                return BiFunctions.andThen(this, function);
            case 3:
                return BiFunctions.andThen(this, function);
            default:
                return BiFunctions.andThen(this, function);
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumers.andThen(this, biConsumer);
    }

    /**
     * Selector 0 merges Partition results, 1 and the default merge Object[] containers through
     * different helpers, 2 merges Maps and 3 merges ConcurrentMaps. The operator in a_4 goes first
     * in every call, and a wrong container type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return Collectors.x(this.a_4, (Collectors.Partition) obj, (Collectors.Partition) obj2);
            case 1:
                return Collectors.r(this.a_4, (Object[]) obj, (Object[]) obj2);
            case 2:
                return Collectors.i(this.a_4, (Map) obj, (Map) obj2);
            case 3:
                return Collectors.g0(this.a_4, (ConcurrentMap) obj, (ConcurrentMap) obj2);
            default:
                return Collectors.W(this.a_4, (Object[]) obj, (Object[]) obj2);
        }
    }

    /**
     * The first argument must be an Object[]; the second is passed uncast.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        Collectors.h(this.a_4, (Object[]) obj, obj2);
    }
}
