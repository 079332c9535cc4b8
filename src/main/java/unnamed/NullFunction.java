/*
 * One-argument Kotlin function that throws on a null argument and otherwise returns null; its
 * constructor passes 0 to LambdaBase.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NullFunction extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    protected NullFunction() {
        super(0);
    }
}
