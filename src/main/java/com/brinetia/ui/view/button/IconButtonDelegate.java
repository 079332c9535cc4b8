/*
 * Replays ButtonLayoutKt.ButtonBackground with the six stored values, $$changed with its lowest
 * bit set, and $$default, using the Composer from the first argument and ignoring the value of the
 * second.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class IconButtonDelegate extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final float $alpha;
    public final int $color;
    public final long $backgroundColor;
    /**
     * Holds a Color despite its name; it is passed fifth, and $contentPadding, a Dp, is passed
     * sixth.
     */
    public final Color $colors;
    public final Dp $contentPadding;
    public final int $$changed;
    /**
     * Passed unchanged on replay; only $$changed gets the extra low bit.
     */
    public final int $$default;

    public IconButtonDelegate(Modifier modifier, float alpha, int color, long backgroundColor, Color colors, Dp contentPadding, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$alpha = alpha;
        this.$color = color;
        this.$backgroundColor = backgroundColor;
        this.$colors = colors;
        this.$contentPadding = contentPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // For example, a stored $$changed of 0x30 reaches ButtonBackground as 0x31.
        ButtonLayoutKt.ButtonBackground(this.$modifier, this.$alpha, this.$color, this.$backgroundColor, this.$colors, this.$contentPadding, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
