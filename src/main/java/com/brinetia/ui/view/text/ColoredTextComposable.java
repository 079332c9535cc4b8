/*
 * Renders an AnnotatedString through TextKt.b, passing the color as a direct argument. The style
 * is built here from the palette's labelColor, 11 sp, FontWeight.LABEL and 24 sp, rather than
 * taken from the typography. Arguments are handled as in BoldTextComposable: change bits are
 * collected per slot and the skip test runs. Defaults then become Modifier.Companion and
 * AppColors.DEFAULT_TEXT, and a fresh instance holding the resolved values is handed to the
 * restart scope.
 */
package com.brinetia.ui.view.text;

import androidx.compose.material.TextKt;

import unnamed.AppColors;
import unnamed.AppTheme;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import unnamed.UiModuleHolder;
import kotlin.Unit;

final class ColoredTextComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final Modifier $textModifier;

    public ColoredTextComposable(androidx.compose.ui.text.AnnotatedString text, Modifier textModifier, long color, int changed, int defaults) {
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
        androidx.compose.runtime.Composer $composer = currentComposer.startRestartGroup(-1234934880);
        // Collects per argument whether it changed or takes its default value
        int $dirty;
        // Bits 1, 2 and 4 of $default cover text, modifier and color, and a defaulted slot gets 6.
        // Otherwise an empty slot gets 4 when composer.changed reports a change and 2 when it does
        // not.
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
        // Bit 0 from bolBits makes $dirty & 0x2db odd, so it never equals 146 and the draw branch
        // always runs.
        if (($dirty & 0x2db) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            color = colorDefault != 0 ? AppColors.DEFAULT_TEXT : color;
            // The typography is read only for this null check, and none of its styles are used
            // below.
            Intrinsics.checkNotNullParameter(AppTheme.typography($composer), "<this>");
            long smallSize = TextUnitKt.getSp(11);
            long largeSize = TextUnitKt.getSp(24);
            FontWeight weight = FontWeight.LABEL;
            // The label color is read from UiModuleHolder.current's theme palette on every draw
            // and does not depend on the color argument.
            long labelColor = UiModuleHolder.current.theme.palette().labelColor();
            // All three slots (text, modifier and color) are forwarded in the flags, since color
            // is passed here as a separate argument.
            TextKt.b(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    new TextStyle(labelColor, smallSize, weight, null, null, 0L, null, null, largeSize, 196600), $composer, $dirty & 0xe | $dirty & 0x70 | $dirty & 0x380, 0,
                    65528);
        }
        ScopeUpdateScope $endRestartGroup = $composer.endRestartGroup();
        if ($endRestartGroup != null) {
            $endRestartGroup.updateScope(new ColoredTextComposable(text, modifier, color, bolBits, $default));
        }
        return Unit.INSTANCE;
    }
}
