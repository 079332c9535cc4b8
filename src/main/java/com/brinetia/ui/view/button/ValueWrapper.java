/*
 * Replay lambda for GenderSelectorKt.GenderPicker. It repeats one call with the stored callback,
 * modifier and default flags, setting bit 0 of the stored change word.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ValueWrapper extends Lambda implements Function2 {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Unlike ClickableWrapper, it has no skip check of its own, so every invocation reaches
        // GenderPicker with the stored modifier and defaultFlags.
        GenderSelectorKt.GenderPicker(onValueChange, modifier, composer, changed | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public ValueWrapper(Function1 onValueChange, Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
