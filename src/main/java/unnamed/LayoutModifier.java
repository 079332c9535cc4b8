/*
 * Singleton Kotlin lambda used as a layout placement block. It checks that the placement scope is
 * non-null, places nothing, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LayoutModifier extends Lambda<Unit> implements Function1 {
    public static final LayoutModifier INSTANCE = new LayoutModifier();

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope place = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(place, "$this$layout");
        return Unit.INSTANCE;
    }

    public LayoutModifier() {
        // Arity 1 matches the single placement-scope argument of invoke.
        super(1);
    }
}
