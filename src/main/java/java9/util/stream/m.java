/*
 * Supplier that defers building a match operation until get is called; it holds the MatchKind in
 * a_4 and a predicate in a_6.
 */
package java9.util.stream;

import java9.util.function.DoublePredicate;
import java9.util.function.IntPredicate;
import java9.util.function.LongPredicate;
import java9.util.function.Predicate;
import java9.util.function.Supplier;

public final class m implements Supplier {
    public final int a;
    public final MatchOps.MatchKind a_4;
    public final Object a_6;

    public m(MatchOps.MatchKind matchKind, Object obj, int i) {
        this.a = i;
        this.a_4 = matchKind;
        this.a_6 = obj;
    }

    @Override
    public final Object get() {
        // The selector fixes the predicate type: 0 expects a reference Predicate, 1 a
        // DoublePredicate, 2 a LongPredicate and any other value an IntPredicate. a_6 must match,
        // or the cast throws ClassCastException.
        switch (this.a) {
            case 0:
                return MatchOps.b(this.a_4, (Predicate) this.a_6);
            case 1:
                return MatchOps.c(this.a_4, (DoublePredicate) this.a_6);
            case 2:
                return MatchOps.a(this.a_4, (LongPredicate) this.a_6);
            default:
                return MatchOps.d(this.a_4, (IntPredicate) this.a_6);
        }
    }
}
