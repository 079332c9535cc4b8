/*
 * Composes an AnnotatedString through FadingTextKt.FadingText with the theme's primaryStyle and
 * softWrap false. It also passes the caller's modifier, color, FontWeight, overflow, maxLines and
 * ImmutableMap. invoke folds the seven arguments into a $dirty word of three-bit slots and tests
 * whether it may skip. It then resolves defaults inside a startDefaults/endDefaults group and
 * remaps the slots to FadingText's parameter order. Last, it gives the restart scope a new
 * instance carrying the resolved values.
 */
package com.brinetia.ui.view.text;

import unnamed.AppColors;
import unnamed.AppTheme;
import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TextComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final long color;
    public final FontWeight fontFamily;
    public final int maxLines;
    public final Modifier modifier;
    public final TextOverflow overflow;
    public final ImmutableMap contentMap;

    public TextComposable(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, long color, FontWeight fontFamily, TextOverflow overflow, int maxLines, ImmutableMap contentMap, int changed, int defaults) {
        super(2);
        this.$text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontFamily = fontFamily;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.contentMap = contentMap;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        androidx.compose.ui.text.AnnotatedString text = this.$text;
        Modifier modifier = this.modifier;
        long color = this.color;
        FontWeight fontFamily = this.fontFamily;
        TextOverflow overflow = this.overflow;
        int maxLines = this.maxLines;
        ImmutableMap contentMap = this.contentMap;
        int bolBits = this.$$changed | 1;
        int $default = this.$$default;

        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer $composer = currentComposer.startRestartGroup(-1286519597);
        // Collects per argument whether it changed or takes its default value
        int $dirty;
        // Bits 1, 2, 4, 8, 0x10 and 0x20 of $default mark text, modifier, color, fontFamily,
        // overflow and maxLines as defaulted and fill their slot with 6. Otherwise an empty slot
        // gets 4 for a changed value and 2 for an unchanged one.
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
        int fontFamilyDefault = $default & 8;
        if (fontFamilyDefault != 0) {
            $dirty |= 0xc00;
        } else if ((bolBits & 0x1c00) == 0) {
            $dirty |= $composer.changed(fontFamily) ? 2048 : 1024;
        }
        int overflowDefault = $default & 0x10;
        if (overflowDefault != 0) {
            $dirty |= 0x6000;
        } else if ((bolBits & 0xe000) == 0) {
            $dirty |= $composer.changed(overflow) ? 16384 : 8192;
        }
        int maxLinesDefault = $default & 0x20;
        if (maxLinesDefault != 0) {
            $dirty |= 0x30000;
        } else if ((bolBits & 0x70000) == 0) {
            $dirty |= $composer.changed(maxLines) ? 131072 : 65536;
        }
        // contentMap never gets the value 6. A set default bit 0x40 or an unchanged map both give
        // 524288, and only a changed, non-defaulted map gives 1048576.
        if ((bolBits & 0x380000) == 0) {
            $dirty |= ($default & 0x40) == 0 && $composer.changed(contentMap) ? 1048576 : 524288;
        }
        // Bit 0 from bolBits survives the 0x2db6db mask, so the masked value is odd and never
        // equals 599186, and the skip branch is not reached from here.
        if (($dirty & 0x2db6db) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // Bit 0 of bolBits is always set, so while the composer reports its defaults as valid,
            // the defaults group is skipped and the values this instance was built with are kept.
            // The contentMap slot is cleared when its default bit is set.
            if ((bolBits & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    $dirty &= ~0x380000;
                }
            } else {
                // Defaulted arguments are replaced only when the defaults are invalid:
                // Modifier.Companion, AppColors.DEFAULT_TEXT, a null FontWeight, a null overflow
                // and Integer.MAX_VALUE lines.
                modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (colorDefault != 0) {
                    color = AppColors.DEFAULT_TEXT;
                }
                if (fontFamilyDefault != 0) {
                    fontFamily = null;
                }
                if (overflowDefault != 0) {
                    overflow = null;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (($default & 0x40) != 0) {
                    contentMap = kotlinx.collections.immutable.implementations.persistentOrderedMap.b.a;
                    $dirty &= ~0x380000;
                }
            }
            $composer.endDefaults();
            TextStyle style = AppTheme.typography($composer).primaryStyle;
            // Each slot is three bits wide, so a shift of 3 moves it by one slot. Text stays in
            // slot 0, and modifier moves up one slot (<< 3) to make room for the style. Color,
            // fontFamily and overflow move up two slots (<< 6), past style and softWrap. maxLines
            // and contentMap move up three slots (<< 9), past the extra int argument as well,
            // which leaves the slots for style, softWrap and that int at zero.
            int shifted6 = $dirty << 6;
            int shifted9 = $dirty << 9;
            // softWrap is passed as the constant false and the argument after overflow as 0, while
            // 136 goes in the position where TextLayoutLambda passes its default mask.
            FadingTextKt.FadingText(text, style, modifier, false, color, fontFamily, overflow, 0,
                    maxLines, contentMap, $composer,
                    shifted9 & 0x70000000
                    | ($dirty & 0xe | $dirty << 3 & 0x380 | shifted6 & 0xe000 | shifted6 & 0x70000 | shifted6 & 0x380000 | 0xe000000 & shifted9), 136);
        }
        ScopeUpdateScope $endRestartGroup = $composer.endRestartGroup();
        if ($endRestartGroup != null) {
            $endRestartGroup.updateScope(new TextComposable(text, modifier, color, fontFamily, overflow, maxLines, contentMap, bolBits, $default));
        }
        return Unit.INSTANCE;
    }
}
