/*
 * Kotlin zero-argument function whose invoke always throws NullPointerException and never returns
 * a value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThrowingFunction0 extends Lambda<Object> implements Function0<Object> {
    protected ThrowingFunction0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
