package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Body of the stateful preview. It shows GenderPicker with the given callback.
 */
@ComposeMarker
final class ClickableWrapper extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function1 onValueChange;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only when bit 0 is clear, the flags report no change and the composer allows
        // skipping.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.A()) {
            composer.p();
        } else {
            TriFunction defaultContent = androidx.compose.runtime.p0.a_5;
            // Default mask 2 leaves modifier at its default, so the null is not used.
            GenderSelectorKt.GenderPicker(onValueChange, null, composer, 0, 2);
        }
        return Unit.a;
    }

    public ClickableWrapper(Function1 m) {
        super(2);
        onValueChange = m;
    }
}
