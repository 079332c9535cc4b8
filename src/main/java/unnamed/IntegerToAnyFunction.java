/*
 * Function over a Number that unboxes its argument and then always throws a NullPointerException,
 * so it never returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerToAnyFunction extends Lambda implements Function1 {

	protected IntegerToAnyFunction() {
		super(0);
	}

	@Override
    public final Object invoke(Object obj)
    {
        ((Number)obj).intValue();
        throw null;
    }
}
