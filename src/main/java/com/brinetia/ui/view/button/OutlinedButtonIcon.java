package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.f3;
import androidx.compose.material.y8;

import unnamed.TriFunction;
import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.OptionItem;
import unnamed.IconPainter;
import unnamed.Intrinsics;
import unnamed.PainterResources;
import unnamed.ButtonContentScope;
import unnamed.ColorValue;
import unnamed.UiModifier;
import unnamed.Unit;
import unnamed.ValueState;
import unnamed.StringResources;
import unnamed.UiComposer;

/**
 * Icon content of an outlined button. The icon and its label both come from contentProvider, so
 * they always belong to the same option.
 */
@KotlinMetadata
final class OutlinedButtonIcon extends LambdaBase<Unit> implements TriFunction<ButtonContentScope, UiComposer, Integer, Unit> {
    public final OptionItem contentProvider;
    public final ValueState colorState;

    public OutlinedButtonIcon(OptionItem contentProvider, ValueState colorState) {
        super(3);
        this.contentProvider = contentProvider;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ButtonContentScope scope = (ButtonContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.f(scope, "$this$OutlinedButton");
        // Skips only when the bits in 0x51 equal 16 and the composer allows skipping; a set bit 0
        // always redraws.
        if ((flags & 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeHook = androidx.compose.runtime.p0.a_5;
            IconPainter painter = PainterResources.load(contentProvider.getIconRes(), composer);
            UiModifier sized = f3.r(UiModifier.Companion.INSTANCE, 36);
            // The color is read from colorState on every run, so a change to that state redraws
            // the icon in the new color.
            long color = ((ColorValue) colorState.getValue()).value;
            // The label string goes with the painter, and 392 and 0 are passed as fixed flags.
            y8.a(painter, StringResources.get(contentProvider.getLabelRes(), composer), sized, color, composer, 392, 0);
        }
        return Unit.a;
    }
}
