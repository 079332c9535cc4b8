/*
 * Bundles several small stream operations behind one integer. The one-argument apply maps an event
 * description, a class, a map entry or a pattern string to a result, test validates a string or a
 * map entry, and the two-argument apply merges two strings through KeyValueWriter. Which method is
 * meaningful depends on the type chosen at construction, and the casts inside each method throw
 * ClassCastException when the input does not match. The composition methods delegate to
 * PredicateUtils, BiFunctions or the default Function methods.
 */
package io.embrace.android.embracesdk;

import java.util.Map;
import java.util.regex.Pattern;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.function.Predicate;

import unnamed.BiFunctions;
import unnamed.PredicateUtils;

/**
 * A {@link Function} which transforms an object to produce some result.
 * It also acts as a {@link Predicate} and as a {@link BinaryOperator}
 * that merges two strings.
 */
public final class TransformFunction implements Function, BinaryOperator, Predicate {

    public final int type;

    public TransformFunction(int type) {
        this.type = type;
    }

    @Override
    public Predicate and(Predicate other) {
        // Both branches make the same call, so the type does not change the composed predicate.
        switch (type) {
            case 3:
                return PredicateUtils.and(this, other);
            default:
                return PredicateUtils.and(this, other);
        }
    }

    /**
     * Composes the two-string merge with a following Function through BiFunctions.
     */
    @Override
    public BiFunction andThen_2(Function after) {
        return BiFunctions.andThen(this, after);
    }

    @Override
    public Function andThen(Function after) {
        // Every branch uses the interface default, so any type gets the standard andThen
        // composition.
        switch (type) {
            case 0:
                return Function.super.andThen(after);
            case 1:
                return Function.super.andThen(after);
            case 5:
                return Function.super.andThen(after);
            case 6:
                return Function.super.andThen(after);
            case 7:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public Object apply(Object input) {
        // Types 0, 1, 5, 6 and 7 each have a case; every other type, including 3, treats the input
        // as a Map.Entry and returns its value.
        switch (type) {
            case 0:
                return EmbraceEventService.describeEvent((EmbraceEventService.EventDescription) input);
            case 1:
                return EmbraceExceptionService.mapClass((Class) input);
            case 5:
                return PropertyUtils.mapEntry((Map.Entry) input);
            case 6:
                // Compiles the string on every call; a null input or an invalid regex throws.
                return Pattern.compile((String) input);
            case 7:
                return (String) ((Map.Entry) input).getKey();
            default:
                return ((Map.Entry) input).getValue();
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Ignores the type; both operands are cast to String.
        return KeyValueWriter.mergeValues((String) o, (String) o2);
    }

    @Override
    public Function compose(Function before) {
        switch (type) {
            case 0:
                return Function.super.compose(before);
            case 1:
                return Function.super.compose(before);
            case 5:
                return Function.super.compose(before);
            case 6:
                return Function.super.compose(before);
            case 7:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }

    @Override
    public Predicate negate() {
        switch (type) {
            case 3:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override
    public Predicate or(Predicate other) {
        switch (type) {
            case 3:
                return PredicateUtils.or(this, other);
            default:
                return PredicateUtils.or(this, other);
        }
    }

    @Override
    public boolean test(Object input) {
        // Type 3 validates a metadata string; any other type, including those meant for apply,
        // validates a Map.Entry.
        switch (type) {
            case 3:
                return MetadataUtils.isValidValue((String) input);
            default:
                return PropertyUtils.isValidEntry((Map.Entry) input);
        }
    }
}
