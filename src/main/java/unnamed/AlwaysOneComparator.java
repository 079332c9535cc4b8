/*
 * A two-argument Kotlin function that throws if either argument is null and otherwise ignores
 * both, always returning the boxed integer 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlwaysOneComparator extends Lambda implements Function2 {
    protected AlwaysOneComparator() {
        // Arity 2 matches the two parameters invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(obj2, "<anonymous parameter 1>");
        return Integer.valueOf(1);
    }
}
