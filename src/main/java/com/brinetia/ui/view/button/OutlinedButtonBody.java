/*
 * Renders an outlined button from the captured modifier, click callback and enabled flag, with an
 * OutlinedButtonIcon drawn from contentProvider and contentColorState as its inner content. Both
 * colors are read from State objects during composition, so a change to either recomposes the
 * scope that read it. The click handler lives in a remembered slot and is rebuilt only when
 * onClick or enabled differs from the previous composition.
 */
package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.ButtonColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material.ButtonElevation;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.SolidColor;
import unnamed.OptionItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;

/**
 * Body of an outlined option button. It builds the colors, elevation and zero padding, then passes
 * a remembered click callback and the icon content to the material OutlinedButton.
 */
final class OutlinedButtonBody extends Lambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onClick;
    public final boolean enabled;
    public final State colorState;
    public final OptionItem contentProvider;
    public final State contentColorState;

    public OutlinedButtonBody(Modifier modifier, Function1 onClick, boolean enabled, int changedFlags, State colorState, OptionItem contentProvider, State contentColorState) {
        super(2);
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colorState = colorState;
        this.contentProvider = contentProvider;
        this.contentColorState = contentColorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Masked value 2 while the composer allows skipping means no argument changed, so the
        // previous output is reused.
        if ((((Number) flagsArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only sized, built from the caller's modifier and the constants 80 and 72, reaches
            // OutlinedButton; the raw modifier is not used again.
            Modifier sized = SizeKt.t(modifier, 80, 72);
            PaddingValues paddingValues = ButtonDefaults.INSTANCE.getContentPadding();
            // The current value of colorState is unwrapped to a packed color long, and reading it
            // here ties this body's recomposition to that state.
            ButtonColors border = ButtonDefaults.c(((Color) colorState.getValue()).value, 0L, composer, 6);
            float zero = 0;
            long color = Color.TRANSPARENT;
            // A zero-width stroke in Color.TRANSPARENT is passed as the border, so the outline has
            // no visible width or color.
            BorderStroke stroke = new BorderStroke(zero, new SolidColor(color));
            ButtonElevation elevation = ButtonDefaults.b(4, composer, 29);
            PaddingValues padding = new PaddingValuesImpl(zero, zero, zero, zero);
            Function1 onClick1 = onClick;
            Boolean enabledBoxed = enabled;
            Function1 onClick2 = onClick;
            boolean enabled1 = enabled;
            // Reuse the remembered click handler unless its inputs changed
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | makes both changed() calls run each time, since each call
            // also records its argument for the next comparison; || would skip recording enabled
            // whenever onClick changed.
            boolean changed = composer.changed(onClick1) | composer.changed(enabledBoxed);
            Object callback = composer.rememberedValue();
            // EMPTY is what rememberedValue returns when nothing has been stored yet, as on the
            // first composition.
            if (changed || callback == Composer.Companion.EMPTY) {
                // A fresh InteractionToggle captures the current onClick and enabled, replacing
                // one that holds the old pair.
                callback = new InteractionToggle(onClick2, enabled1);
                composer.updateRememberedValue(callback);
            }
            // The group opened above is closed on both branches, which keeps the start and end
            // calls paired.
            composer.endReplaceableGroup();
            // enabled, interactionSource and shape are left to their defaults (mask 44).
            ButtonKt.OutlinedButton((Function0) callback, sized, false, null, elevation, null, stroke, border, padding,
                    ComposableLambdaUtils.create(composer, 1475669721, new OutlinedButtonIcon(contentProvider, contentColorState)), composer, 907542528, 44);
        }
        return Unit.INSTANCE;
    }
}
