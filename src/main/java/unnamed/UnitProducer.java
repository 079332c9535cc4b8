/*
 * No-argument function that always throws a NullPointerException when invoked, so it never yields
 * a value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UnitProducer extends Lambda implements Function0 {

	protected UnitProducer() {
		super(0);
	}

	@Override
    public final Object invoke()
    {
        throw null;
    }
}
