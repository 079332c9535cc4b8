/*
 * Replays a call to ButtonKt.ButtonSurface with the eight values stored at construction plus the
 * stored flags, using the Composer from the first argument. The second argument is unboxed, but
 * its value is not used.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ButtonBorderDelegate extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $backgroundColor;
    public final long $borderColor;
    public final BorderStroke $brush;
    public final float $borderWidth;
    public final Modifier $contentModifier;
    public final Function2 $content;
    /**
     * Flags from the original call, handed back on replay.
     */
    public final int $$changed;

    public ButtonBorderDelegate(Modifier modifier, Shape shape, long backgroundColor, long borderColor, BorderStroke brush, float borderWidth, Modifier contentModifier, Function2 content, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$brush = brush;
        this.$borderWidth = borderWidth;
        this.$contentModifier = contentModifier;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 sets the lowest change bit whatever $$changed held (0x10 becomes 0x11), which
        // tells ButtonSurface to recompose instead of reusing its earlier result.
        ButtonKt.ButtonSurface(this.$modifier, this.$shape, this.$backgroundColor, this.$borderColor, this.$brush, this.$borderWidth, this.$contentModifier, this.$content, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
