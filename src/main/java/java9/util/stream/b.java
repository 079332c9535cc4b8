/*
 * Implements many functional interfaces in one final class, so a single instance can serve stream
 * and collector code as a combiner, supplier, mapper or accumulator, with the int field a picking
 * which helper each method calls. The object-typed overloads of apply and accept, and the int and
 * long apply overloads, switch on a. The applyAs methods and the int and long accept overloads
 * ignore it. Callers must pair the selector with the matching interface and argument types,
 * because each branch casts its arguments and a mismatch throws ClassCastException.
 */
package java9.util.stream;

import java.util.List;

import java9.util.function.BiConsumer;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.function.IntFunction;
import java9.util.function.LongFunction;
import java9.util.function.ObjDoubleConsumer;
import java9.util.function.ObjIntConsumer;
import java9.util.function.ObjLongConsumer;
import java9.util.function.ToDoubleFunction;
import java9.util.function.ToIntFunction;
import java9.util.function.ToLongFunction;

import unnamed.BiConsumers;
import unnamed.BiFunctions;

public final class b implements IntFunction, BiConsumer, BinaryOperator, Function, ToDoubleFunction, ObjDoubleConsumer, ToIntFunction, ObjIntConsumer, ObjLongConsumer, ToLongFunction, LongFunction {
    public final int a;

    /**
     * Any int is accepted. Values not named in a switch fall to that switch's default branch, so
     * the same number can select different helpers in different methods.
     */
    public b(int i) {
        this.a = i;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.a) {
            case 3:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.a) {
            case 3:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final double applyAsDouble(Object obj) {
        // Unboxes through DoublePipeline.e; a non-Double argument throws ClassCastException before
        // the helper runs.
        return DoublePipeline.e((Double) obj);
    }

    @Override
    public final int applyAsInt(Object obj) {
        return IntPipeline.e((Integer) obj);
    }

    @Override
    public final long applyAsLong(Object obj) {
        return LongPipeline.e((Long) obj);
    }

    /**
     * Combines two partial results. Selector 2 merges OptionalBox values; 19, 21 and 23 wrap two
     * primitive nodes in a Nodes.ConcNode of the matching kind; 24 does the same for reference
     * nodes; every other selector treats both arguments as Lists for Collectors.u. For example, a
     * = 21 with two Node.OfInt values returns a new Nodes.ConcNode.OfInt over both.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 2:
                return Collectors.Q((OptionalBox) obj, (OptionalBox) obj2);
            case 19:
                return new Nodes.ConcNode.OfDouble((Node.OfDouble) obj, (Node.OfDouble) obj2);
            case 21:
                return new Nodes.ConcNode.OfInt((Node.OfInt) obj, (Node.OfInt) obj2);
            case 23:
                return new Nodes.ConcNode.OfLong((Node.OfLong) obj, (Node.OfLong) obj2);
            case 24:
                return new Nodes.ConcNode<>((Node) obj, (Node) obj2);
            default:
                return Collectors.u((List) obj, (List) obj2);
        }
    }

    @Override
    public final BiFunction andThen(Function function) {
        switch (this.a) {
            case 2:
                return BiFunctions.andThen(this, function);
            case 19:
                return BiFunctions.andThen(this, function);
            case 21:
                return BiFunctions.andThen(this, function);
            case 23:
                return BiFunctions.andThen(this, function);
            case 24:
                return BiFunctions.andThen(this, function);
            default:
                return BiFunctions.andThen(this, function);
        }
    }

    /**
     * Selectors 0, 10, 17, 25, 26 and 27 each map to a named helper, and all other values go to
     * WhileOps.c; the int is passed through unchanged.
     */
    @Override
    public final Object apply(int i) {
        switch (this.a) {
            case 0:
                return AbstractPipeline.a(i);
            case 10:
                return ForEachOps.ForEachOrderedTask.a(i);
            case 17:
                return Nodes.a(i);
            case 25:
                return ReferencePipeline.e(i);
            case 26:
                return WhileOps.a(i);
            case 27:
                return WhileOps.b(i);
            default:
                return WhileOps.c(i);
        }
    }

    /**
     * Only selector 3 treats the argument as an OptionalBox, for Collectors.n0; all others pass it
     * uncast to Collectors.CollectorImpl.a.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 3:
                return Collectors.n0((OptionalBox) obj);
            default:
                return Collectors.CollectorImpl.a(obj);
        }
    }

    /**
     * The long is handed unchanged to a node builder factory: 18 gives a double builder, 20 an int
     * builder, and anything else a long builder.
     */
    @Override
    public final Object apply(long j) {
        switch (this.a) {
            case 18:
                return Nodes.doubleBuilder(j);
            case 20:
                return Nodes.intBuilder(j);
            default:
                return Nodes.longBuilder(j);
        }
    }

    /**
     * The container must be a double[]; selector 6 uses DoublePipeline.h, and all others use
     * DoublePipeline.d.
     */
    @Override
    public final void accept(Object obj, double d) {
        switch (this.a) {
            case 6:
                DoublePipeline.h((double[]) obj, d);
                return;
            default:
                DoublePipeline.d((double[]) obj, d);
                return;
        }
    }

    /**
     * Int values are accumulated into a long[] container, not an int[]; any other array type fails
     * the cast.
     */
    @Override
    public final void accept(Object obj, int i) {
        IntPipeline.g((long[]) obj, i);
    }

    @Override
    public final void accept(Object obj, long j) {
        LongPipeline.f((long[]) obj, j);
    }

    /**
     * Selector 1 feeds obj2 into an OptionalBox. Selectors 7 and 9 combine two double[] containers
     * with different helpers. Selector 13 combines long[] containers through IntPipeline, and the
     * default combines long[] containers through LongPipeline.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 1:
                OptionalBox box = (OptionalBox) obj;
                box.accept(obj2);
                return;
            case 7:
                DoublePipeline.f((double[]) obj, (double[]) obj2);
                return;
            case 9:
                DoublePipeline.j((double[]) obj, (double[]) obj2);
                return;
            case 13:
                IntPipeline.d((long[]) obj, (long[]) obj2);
                return;
            default:
                LongPipeline.g((long[]) obj, (long[]) obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.a) {
            case 1:
                return BiConsumers.andThen(this, biConsumer);
            case 7:
                return BiConsumers.andThen(this, biConsumer);
            case 9:
                return BiConsumers.andThen(this, biConsumer);
            case 13:
                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }
}
