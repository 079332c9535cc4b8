/*
 * A Kotlin lambda with no arguments whose invoke always returns Boolean.FALSE. It passes arity 0
 * to the Lambda superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    protected FalseSupplier2() {
        super(0);
    }
}
