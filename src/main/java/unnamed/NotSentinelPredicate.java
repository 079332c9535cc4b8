/*
 * Kotlin one-argument function that returns true for any value except Sentinel.VALUE, compared by
 * reference identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotSentinelPredicate extends Lambda<Boolean> implements Function1 {
    protected NotSentinelPredicate() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj != Sentinel.VALUE);
    }
}
