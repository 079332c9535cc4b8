/*
 * Shared function for a layout block that places nothing. It only checks that its PlacementScope
 * receiver is non-null and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyPlacementBlock extends Lambda implements Function1 {

	public static final EmptyPlacementBlock INSTANCE = new EmptyPlacementBlock();

	@Override
    public final Object invoke(Object obj)
    {
        // The cast throws ClassCastException for any receiver that is not a PlacementScope.
        Intrinsics.checkNotNullParameter((androidx.compose.ui.layout.Placeable.PlacementScope) obj, "$this$layout");
        return Unit.INSTANCE;
    }

	public EmptyPlacementBlock() {
		// Arity 1 matches the single receiver argument that invoke takes.
		super(1);
	}

}
