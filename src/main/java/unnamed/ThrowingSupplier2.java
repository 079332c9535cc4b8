/*
 * Zero-argument Kotlin lambda whose invoke always throws a NullPointerException, because throwing
 * null raises one; super(0) records that arity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThrowingSupplier2 extends Lambda<Object> implements Function0<Object> {
    protected ThrowingSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
