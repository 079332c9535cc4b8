/*
 * Renders an AnnotatedString through TextKt.b with the theme's secondaryStyle, recoloured with the
 * given color and TextEmphasis.STRONG. When the default bits are set, the modifier falls back to
 * Modifier.Companion and the color to AccentColors.PRIMARY. invoke first folds each argument into
 * a $dirty word of three-bit slots. It then runs a skip test, draws, and finally hands the restart
 * scope a new instance that holds the resolved arguments.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import unnamed.AccentColors;
import unnamed.AppTheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TextEmphasis;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class BoldTextComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier $textModifier;

    public BoldTextComposable(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.$textModifier = textModifier;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        androidx.compose.ui.text.AnnotatedString text = this.$text;
        Modifier modifier = this.$textModifier;
        long color = this.$color;
        int bolBits = this.$$changed | 1;
        int $default = this.$$default;

        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer $composer = currentComposer.startRestartGroup(-1228397672);
        // Collects per argument whether it changed or takes its default value
        int $dirty;
        // Bits 1, 2 and 4 of $default mark text, modifier and color as defaulted, and a defaulted
        // slot is filled with 6. If the caller left the slot empty, composer.changed fills it with
        // 4 for a changed value or 2 for an unchanged one.
        if (($default & 1) != 0) {
            $dirty = bolBits | 6;
        } else if ((bolBits & 0xe) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | bolBits;
        } else {
            $dirty = bolBits;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if ((bolBits & 0x70) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        int colorDefault = $default & 4;
        if (colorDefault != 0) {
            $dirty |= 0x180;
        } else if ((bolBits & 0x380) == 0) {
            $dirty |= $composer.changed(color) ? 256 : 128;
        }
        // bolBits carries bit 0 into every branch of $dirty, and 0x2db keeps that bit, so the
        // masked value is always odd and never equals the even 146. This invocation therefore
        // always draws.
        if (($dirty & 0x2db) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            color = colorDefault != 0 ? AccentColors.PRIMARY : color;
            // Only the text and modifier slots are forwarded in the flags, because the color
            // reaches the call through the copied style rather than as its own argument.
            TextKt.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    TextStyle.copy(AppTheme.typography($composer).secondaryStyle, color, 0L, null, TextEmphasis.STRONG, null, 258046), $composer, $dirty & 0xe | $dirty & 0x70, 0, 65532);
        }
        ScopeUpdateScope $endRestartGroup = $composer.endRestartGroup();
        if ($endRestartGroup != null) {
            // The new instance gets the resolved modifier and color, plus the unchanged bolBits
            // and $default.
            $endRestartGroup.updateScope(new BoldTextComposable(text, modifier, color, bolBits, $default));
        }
        return Unit.INSTANCE;
    }
}
