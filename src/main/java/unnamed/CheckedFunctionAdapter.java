/*
 * Lets one object be passed as any of several java.util.function interfaces or as a
 * CallListener.Factory. Each interface method casts the wrapped object to the type it needs and
 * hands it to a static helper. The caller must therefore pick kind and the wrapped object's type
 * together. A mismatched pair is only detected when a method is called, as a ClassCastException
 * from the cast. The and, or, negate, andThen and compose methods pass this adapter itself to
 * helper classes, so a combined function still goes through the same kind checks and casts.
 */
package unnamed;

import io.embrace.android.embracesdk.utils.exceptions.Unchecked;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedBiConsumer;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedBiFunction;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedBiPredicate;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedFunction;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedUnaryOperator;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.DoublePredicate;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.function.LongPredicate;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a wrapped object (a checked function, a predicate or a listener) to the java9 functional
 * interfaces; {@link #kind} selects which operation the wrapped object supplies.
 */
public final class CheckedFunctionAdapter implements
    Function,
    UnaryOperator,
    BiPredicate,
    BiFunction,
    BiConsumer,
    DoublePredicate,
    IntPredicate,
    LongPredicate,
    Predicate,
    CallListener.Factory {

    /**
     * Wrapped object. Its runtime type must match whichever interface method is called, because
     * every method casts it before use.
     */
    public final Object backingClass;
    /**
     * Only three methods read this value: apply(Object) compares it with 0, test(Object, Object)
     * with 2, and test(Object) with 9. Every other method ignores it.
     */
    public final int kind;

    public CheckedFunctionAdapter(final Object contents, final int kind) {
        this.kind = kind;
        this.backingClass = contents;
    }

    /**
     * Always treats the wrapped object as a CheckedBiConsumer, whatever kind holds.
     */
    @Override
    public void accept(final Object input1, final Object input2) {
        Unchecked.b((CheckedBiConsumer) backingClass, input1, input2);
    }

    /**
     * With kind 0 the wrapped object is used as a CheckedFunction. Any other kind, for example 1,
     * uses it as a CheckedUnaryOperator.
     */
    @Override
    public Object apply(final Object input) {
        switch (kind) {
            case 0:
                return Unchecked.a((CheckedFunction) backingClass, input);
            default:
                return Unchecked.f((CheckedUnaryOperator) backingClass, input);
        }
    }

    /**
     * The two-argument apply always casts to CheckedBiFunction and does not consult kind.
     */
    @Override
    public Object apply(final Object input1, final Object input2) {
        return Unchecked.g((CheckedBiFunction) backingClass, input1, input2);
    }

    /**
     * Returns the wrapped CallListener itself for every call, so one listener instance is shared
     * by all calls it is created for. The Kotlin checks throw if either the listener or the call
     * is null.
     */
    @Override
    public CallListener create(final CallHandle call) {
        CallListener listener = (CallListener) backingClass;
        byte[] bytes = CommonUtils.bytes;
        Intrinsics.checkNotNullParameter(listener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return listener;
    }

    /**
     * With kind 2 the wrapped object is tested as a CheckedBiPredicate. Any other kind evaluates
     * it as a plain BiPredicate through BiPredicateUtils.
     */
    @Override
    public boolean test(final Object input1, final Object input2) {
        switch (kind) {
            case 2:
                return Unchecked.h((CheckedBiPredicate) backingClass, input1, input2);
            default:
                return BiPredicateUtils.evaluate((BiPredicate) backingClass, input1, input2);
        }
    }

    /**
     * With kind 9 the wrapped object is passed uncast to evaluateTarget. Any other kind casts it
     * to Predicate first.
     */
    @Override
    public boolean test(final Object input) {
        switch (kind) {
            case 9:
                return PredicateUtils.evaluateTarget(backingClass, input);
            default:
                return PredicateUtils.evaluate((Predicate) backingClass, input);
        }
    }

    /**
     * The int, double and long overloads ignore kind and cast the wrapped object to the matching
     * primitive predicate.
     */
    @Override
    public boolean test(final int i) {
        return IntPredicateUtils.evaluate((IntPredicate) backingClass, i);
    }

    @Override
    public boolean test(final double d) {
        return DoublePredicates.evaluate((DoublePredicate) backingClass, d);
    }

    @Override
    public boolean test(final long l) {
        return LongPredicates.evaluate((LongPredicate) backingClass, l);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumers.andThen(this, after);
    }

    @Override
    public BiFunction andThen_2(Function after) {
        return BiFunctionCombiner.andThen(this, after);
    }

    @Override
    public Function andThen(Function after) {
        return FunctionCombiner.andThen(this, after);
    }

    @Override
    public Function compose(Function before) {
        return FunctionCombiner.compose(this, before);
    }

    /**
     * Each and, or and negate method gives its helper this adapter as the left operand, never the
     * wrapped object.
     */
    @Override
    public BiPredicate and(BiPredicate other) {
        return BiPredicateUtils.and(this, other);
    }

    @Override
    public IntPredicate and(IntPredicate other) {
        return IntPredicateUtils.and(this, other);
    }

    @Override
    public DoublePredicate and(DoublePredicate other) {
        return DoublePredicates.and(this, other);
    }

    @Override
    public LongPredicate and(LongPredicate other) {
        return LongPredicates.and(this, other);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public BiPredicate negate_2() {
        return BiPredicateUtils.negate(this);
    }

    @Override
    public IntPredicate negate_4() {
        return IntPredicateUtils.negate(this);
    }

    @Override
    public DoublePredicate negate_3() {
        return DoublePredicates.negate(this);
    }

    @Override
    public LongPredicate negate_5() {
        return LongPredicates.negate(this);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public BiPredicate or(BiPredicate other) {
        return BiPredicateUtils.or(this, other);
    }

    @Override
    public IntPredicate or(IntPredicate other) {
        return IntPredicateUtils.or(this, other);
    }

    @Override
    public DoublePredicate or(DoublePredicate other) {
        return DoublePredicates.or(this, other);
    }

    @Override
    public LongPredicate or(LongPredicate other) {
        return LongPredicates.or(this, other);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

}
