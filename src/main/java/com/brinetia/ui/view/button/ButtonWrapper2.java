package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import unnamed.ButtonColorSet;
import kotlin.jvm.internal.Lambda;
import unnamed.OptionItem;
import kotlin.jvm.functions.Function1;
import unnamed.ButtonShape;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Re-runs GenderSelectorKt.GenderOption with the arguments captured at creation; the flags given
 * to invoke are read and ignored.
 */
final class ButtonWrapper2 extends Lambda implements Function2 {
    public final OptionItem content;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final ButtonShape shape;
    public final ButtonColorSet colors;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonWrapper2(OptionItem content, boolean enabled, Function1 onClick, Modifier modifier, ButtonShape shape, ButtonColorSet colors, int changedFlags, int defaultFlags) {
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
        // Bit 0 is forced on so this call cannot skip; for example, changedFlags 6 becomes 7.
        // defaultFlags are passed through unchanged.
        GenderSelectorKt.GenderOption(content, enabled, onClick, modifier, shape, colors, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}
