/*
 * Kotlin two-argument function that unboxes its first argument as a Number, ignores the second,
 * and always returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class NullFunction2 extends Lambda implements Function2 {
    protected NullFunction2() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        return null;
    }
}
