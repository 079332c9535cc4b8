/*
 * Calls GenderSelectorKt.GenderOption again with the option, enabled flag, click callback,
 * modifier, style and colors captured at construction. The flags that arrive with the call are
 * ignored, and the stored changedFlags and defaultFlags are passed instead.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.ButtonColors;
import kotlin.jvm.internal.Lambda;
import unnamed.OptionItem;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ButtonWrapper2 extends Lambda implements Function2 {
    public final OptionItem content;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final TextStyle shape;
    public final ButtonColors colors;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonWrapper2(OptionItem content, boolean enabled, Function1 onClick, Modifier modifier, TextStyle shape, ButtonColors colors, int changedFlags, int defaultFlags) {
        super(2);
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Setting bit 0 of changedFlags marks the call as forced, so GenderOption runs its body
        // instead of skipping because its arguments are unchanged.
        GenderSelectorKt.GenderOption(content, enabled, onClick, modifier, shape, colors, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}
