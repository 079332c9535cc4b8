/*
 * Two-argument Kotlin lambda that casts its first argument to Number, ignores both values and
 * always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NullReturningFunction extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        return null;
    }

    protected NullReturningFunction() {
        // The 2 given to Lambda is the function's arity.
        super(2);
    }
}
