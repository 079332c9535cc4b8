/*
 * Kotlin one-argument function on Integer whose invoke unboxes its argument, failing there on
 * null, and otherwise never returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntFunctionStub
extends LambdaBase<Object>
implements Function1<Integer, Object> {
    protected IntFunctionStub() {
        super(0);
    }

    @Override
    public final Object invoke(Integer value) {
        value.intValue();
        // always fails with a NullPointerException
        throw null;
    }
}
