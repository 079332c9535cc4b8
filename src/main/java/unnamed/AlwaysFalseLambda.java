/*
 * A no-argument Kotlin lambda whose invoke always returns Boolean.FALSE; super(0) records an arity
 * of zero.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AlwaysFalseLambda extends Lambda<Boolean> implements Function0<Boolean> {
    protected AlwaysFalseLambda() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
