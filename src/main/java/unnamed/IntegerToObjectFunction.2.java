/*
 * Function from Integer that hands its argument to U. U unboxes it and then always throws a
 * NullPointerException instead of returning a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerToObjectFunction extends Lambda<Object> implements Function1<Integer, Object> {

	protected IntegerToObjectFunction() {
		super(0);
	}

	@Override
	public Object invoke(Integer num) {
		return U(num);
	}

    public final Object U(Object obj)
    {
        ((Number)obj).intValue();
        throw null;
    }
}
