/*
 * Reruns FraudScreens.ThemedScreen with the captured modifier, theme style and the wrap and
 * content callbacks. This lets that screen recompose on its own with the arguments of its last
 * call.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.ThemeStyle;
import kotlin.Unit;

final class ThemedContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final ThemeStyle style;
    public final Function0 wrap;
    public final Function0 content;
    /**
     * Mask from the original call, reused on every rerun with bit 0 added.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier modifier = this.modifier;
        ThemeStyle themeStyle = this.style;
        Function0 wrap = this.wrap;
        // OR-ing 1 forces ThemedScreen to run, e.g. 8 becomes 9. The changed argument passed to
        // invoke is discarded.
        FraudScreens.ThemedScreen(modifier, themeStyle, wrap, this.content, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ThemedContent(Modifier modifier, ThemeStyle style, Function0 wrap, Function0 content, int changedFlags) {
        this.modifier = modifier;
        this.style = style;
        this.wrap = wrap;
        this.content = content;
        this.changedFlags = changedFlags;
        super(2);
    }
}
