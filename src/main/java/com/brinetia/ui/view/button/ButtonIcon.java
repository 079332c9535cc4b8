package com.brinetia.ui.view.button;

import androidx.compose.material.vm;

import unnamed.Function2;
import unnamed.TriFunction;
import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.OptionItem;
import unnamed.Unit;
import unnamed.StringResources;
import unnamed.UiComposer;

/**
 * Draws the option's label text in the given tint. Every other vm.c argument is left at 0, null or
 * false, and 65530 is passed as the last flag.
 */
@KotlinMetadata
final class ButtonIcon extends LambdaBase<Unit> implements Function2<UiComposer, Integer, Unit> {
    public final OptionItem iconProvider;
    public final long tint;

    public ButtonIcon(OptionItem iconProvider, long tint) {
        super(2);
        this.iconProvider = iconProvider;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Skips only when the bits in 0xb equal 2 and the composer allows it.
        if ((((Number) flagsArg).intValue() & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction runtimeHook = androidx.compose.runtime.p0.a_5;
            vm.c(StringResources.get(iconProvider.getLabelRes(), composer), null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        }
        return Unit.a;
    }
}
