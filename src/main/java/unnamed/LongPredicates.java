package unnamed;

import java.util.Objects;
import java.util.function.LongPredicate;

/**
 * Class holding static utility methods for long predicate functions.
 *
 *
 * @see LongPredicate
 */
public abstract class LongPredicates {

    /**
     * Static utility method converting {@code LongPredicate.and(other)}.
     *
     * @see LongPredicate#and(LongPredicate)
     */
    public static LongPredicate and(final LongPredicate first,
                                    final LongPredicate second) {
        // Only second is null-checked here; first is passed on without any check.
        Objects.requireNonNull(second);
        return new CombinedPredicate2(first, second, 1);
    }

    /**
     * Static utility method converting {@code LongPredicate.or(other)}.
     *
     * @see LongPredicate#or(LongPredicate)
     */
    public static LongPredicate or(final LongPredicate first,
                                   final LongPredicate second) {
        Objects.requireNonNull(second);
        return new CombinedPredicate2(first, second, 0);
    }

    /**
     * Static utility method converting {@code LongPredicate.negate()}.
     *
     * @see LongPredicate#negate()
     */
    public static LongPredicate negate(final LongPredicate predicate) {
        // predicate is passed on without a null check.
        return new CheckedFunctionAdapter(predicate, 8);
    }

    public static boolean testAnd(final LongPredicate a,
                                  final LongPredicate b,
                                  long value) {
        // Short-circuits: b is never evaluated when a returns false.
        return a.test(value) && b.test(value);
    }

    public static boolean testOr(final LongPredicate a,
                                 final LongPredicate b,
                                 long value) {
        // Short-circuits: b runs only when a returns false.
        return a.test(value) || b.test(value);
    }

    public static boolean testNegate(final LongPredicate a,
                                     long value) {
        // Returns the logical inverse of a's result for the same value.
        return !a.test(value);
    }
}
