/*
 * Kotlin one-argument function that ignores its input and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResult extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return null;
    }

    protected NullResult() {
        super(0);
    }
}
