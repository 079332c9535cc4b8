/*
 * Kotlin Function0 whose invoke always returns Boolean.FALSE; its constructor passes 0 to
 * LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends LambdaBase<Boolean> implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

    protected FalseSupplier() {
        super(0);
    }
}
