/*
 * Joins two DoublePredicates into one, where kind chooses how test combines them. Chaining with
 * and, or and negate goes through DoublePredicateSupport with this object as the left side.
 */
package unnamed;

import java.util.function.DoublePredicate;

public final class CombinedDoublePredicate implements DoublePredicate {
    /**
     * 0 selects the conjunction helper in test; every other value, such as 1 or 7, selects the
     * disjunction helper.
     */
    public final int kind;

    public final DoublePredicate first;

    public final DoublePredicate second;

    public CombinedDoublePredicate(DoublePredicate first, DoublePredicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.DoublePredicate
    public final DoublePredicate and(DoublePredicate doublePredicate) {
        // Both branches are identical, so and, or and negate behave the same for every kind.
        switch (this.kind) {
            case 0:
                return DoublePredicateSupport.and(this, doublePredicate);
            default:
                return DoublePredicateSupport.and(this, doublePredicate);
        }
    }

    @Override // java.util.function.DoublePredicate
    public final DoublePredicate negate() {
        switch (this.kind) {
            case 0:
                return DoublePredicateSupport.negate(this);
            default:
                return DoublePredicateSupport.negate(this);
        }
    }

    @Override // java.util.function.DoublePredicate
    public final DoublePredicate or(DoublePredicate doublePredicate) {
        switch (this.kind) {
            case 0:
                return DoublePredicateSupport.or(this, doublePredicate);
            default:
                return DoublePredicateSupport.or(this, doublePredicate);
        }
    }

    @Override // java.util.function.DoublePredicate
    public final boolean test(double d) {
        // first, second and the tested value are all passed to the helper. With first as d > 0 and
        // second as d < 10, test(12) goes to testConjunction for kind 0 and to testDisjunction for
        // any other kind.
        switch (this.kind) {
            case 0:
                return DoublePredicateSupport.testConjunction(this.first, this.second, d);
            default:
                return DoublePredicateSupport.testDisjunction(this.first, this.second, d);
        }
    }
}
