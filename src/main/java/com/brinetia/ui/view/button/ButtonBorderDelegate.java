package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.da1;
import unnamed.lig;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for ButtonSurface, keeping the shape, colors, brush, border width and content as
 * captured.
 */
@d6b
final class ButtonBorderDelegate extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final lig $shape;
    public final long $backgroundColor;
    public final long $borderColor;
    public final da1 $brush;
    public final float $borderWidth;
    public final rhb $contentModifier;
    public final a37 $content;
    public final int $$changed;

    public ButtonBorderDelegate(rhb modifier, lig shape, long backgroundColor, long borderColor, da1 brush, float borderWidth, rhb contentModifier, a37 content, int changed) {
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
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // The changed mask has bit 1 set to force recomposition on restart.
        ButtonKt.ButtonSurface(this.$modifier, this.$shape, this.$backgroundColor, this.$borderColor, this.$brush, this.$borderWidth, this.$contentModifier, this.$content, composer, this.$$changed | 1);
        return sfj.a;
    }
}
