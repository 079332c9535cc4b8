/*
 * Composable lambda that shows GenderSelectorKt.GenderPicker with the given change callback. It
 * skips when the change word masked by 0xb equals 2 and the composer can skip.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ClickableWrapper extends Lambda implements Function2 {
    public final Function1 onValueChange;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null for the modifier with default mask 2, which marks that second argument
            // as omitted.
            GenderSelectorKt.GenderPicker(onValueChange, null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }

    public ClickableWrapper(Function1 m) {
        super(2);
        onValueChange = m;
    }
}
