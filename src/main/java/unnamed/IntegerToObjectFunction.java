/*
 * Kotlin Function1 over Integer built on Lambda; invoke unboxes its argument with intValue and
 * then throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerToObjectFunction extends Lambda<Object> implements Function1<Integer, Object> {
    @Override
    public final Object invoke(Integer obj) {
        ((Number) obj).intValue();
        throw null;
    }

    protected IntegerToObjectFunction() {
        super(0);
    }
}
