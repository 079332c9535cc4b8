/*
 * One-argument Kotlin function that casts its argument to Number, reads its int value, then always
 * throws NullPointerException through throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerKeyMapper extends Lambda implements Function1 {
    protected IntegerKeyMapper() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        throw null;
    }
}
