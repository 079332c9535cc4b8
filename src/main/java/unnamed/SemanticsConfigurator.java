/*
 * Kotlin lambda object that takes a semantics receiver, sets its SemanticsProps value to null and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SemanticsConfigurator extends Lambda<Unit> implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		SemanticsReceiver receiver = (SemanticsReceiver) obj;
		// The receiver must be non-null; a null argument fails this check before any property is
		// set.
		Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
		SemanticsProps.set(receiver, null);
		return Unit.INSTANCE;
	}

	protected SemanticsConfigurator() {
		super(0);
	}
}
