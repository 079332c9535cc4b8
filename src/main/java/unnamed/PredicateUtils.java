/*
 * Static helpers that build and evaluate composed predicates. isEqual, negate, and and or return
 * adapter objects, each created with an integer selector. testAnd, testNot and testOr evaluate the
 * combinations directly.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public abstract class PredicateUtils {

    public static boolean areEqual(Object o, Object v) {
        // A null o throws NullPointerException, while v may be null.
        return o.equals(v);
    }


    public static Predicate isEqual(Object o) {
        // A null target yields a SelectorLambda; any other target yields a CheckedFunctionAdapter
        // that holds o.
        return o == null ? new SelectorLambda(13) : new CheckedFunctionAdapter(o, 9);
    }

    public static Predicate negate(Predicate predicate) {
        return new CheckedFunctionAdapter(predicate, 10);
    }

    public static Predicate and(Predicate predicate1, Predicate predicate2) {
        // Only the second predicate is null-checked here, so a null predicate2 fails at
        // construction rather than at test time.
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate1, predicate2, 1);
    }

    public static Predicate or(Predicate predicate1, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedPredicate(predicate1, predicate2, 0);
    }


    public static boolean testAnd(Predicate predicate1, Predicate predicate2, Object t) {
        // Short-circuits: predicate2 runs only when predicate1 returns true.
        return predicate1.test(t) && predicate2.test(t);
    }

    public static boolean testNot(Predicate predicate1, Object t) {
        return !predicate1.test(t);
    }

    public static boolean testOr(Predicate predicate1, Predicate predicate2, Object t) {
        // predicate2 runs only when predicate1 returns false.
        return predicate1.test(t) || predicate2.test(t);
    }


}
