package com.brinetia.ui.view.button;

import unnamed.Function2;
import unnamed.ButtonColorSet;
import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.OptionItem;
import unnamed.Function1;
import unnamed.ButtonShape;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.UiComposer;

/**
 * Re-runs GenderSelectorKt.GenderOption with the arguments captured at creation; the flags given
 * to invoke are read and ignored.
 */
@KotlinMetadata
final class ButtonWrapper2 extends LambdaBase<Unit> implements Function2<UiComposer, Integer, Unit> {
    public final OptionItem content;
    public final boolean enabled;
    public final Function1 onClick;
    public final UiModifier modifier;
    public final ButtonShape shape;
    public final ButtonColorSet colors;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonWrapper2(OptionItem content, boolean enabled, Function1 onClick, UiModifier modifier, ButtonShape shape, ButtonColorSet colors, int changedFlags, int defaultFlags) {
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
        UiComposer composer = (UiComposer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is forced on so this call cannot skip; for example, changedFlags 6 becomes 7.
        // defaultFlags are passed through unchanged.
        GenderSelectorKt.GenderOption(content, enabled, onClick, modifier, shape, colors, composer, changedFlags | 1, defaultFlags);
        return Unit.a;
    }
}
