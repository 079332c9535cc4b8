/*
 * Replay lambda that calls BackButtonKt.BackButton again with the stored modifier, click action
 * and flag words, forcing bit 0 of the change word on.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ButtonWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // BackButton takes the values first, then the composer and both flag words.
        BackButtonKt.BackButton(this.modifier, this.onClick, composer, changed | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The two ints come first, then modifier and onClick, which differs from the field order and
     * from the order BackButton takes them.
     */
    public ButtonWrapper(int changed, int defaultFlags, Modifier modifier, Function0 onClick) {
        super(2);
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
