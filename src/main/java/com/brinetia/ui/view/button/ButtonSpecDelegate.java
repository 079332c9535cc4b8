package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.c37;
import unnamed.c3e;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.da1;
import unnamed.k27;
import unnamed.kb1;
import unnamed.m27;
import unnamed.sfj;
import unnamed.xs2;
import unnamed.ztc;

/**
 * Restart lambda for ColumnButton with the captured arguments.
 */
@d6b
final class ButtonSpecDelegate extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final kb1 $colors;
    public final float $elevation;
    public final float $pressedElevation;
    public final da1 $border;
    public final int $color;
    public final boolean $enabled;
    public final c3e $padding;
    public final boolean $selected;
    public final ztc $contentPadding;
    public final m27 $interactionSource;
    public final k27 $onClick;
    public final c37 $content;
    public final int $$changed;
    public final int $$changed1;

    public ButtonSpecDelegate(kb1 colors, float elevation, float pressedElevation, da1 border, int color, boolean enabled, c3e padding, boolean selected, ztc contentPadding, m27 interactionSource, k27 onClick, c37 content, int changed, int changed1) {
        super(2);
        this.$colors = colors;
        this.$elevation = elevation;
        this.$pressedElevation = pressedElevation;
        this.$border = border;
        this.$color = color;
        this.$enabled = enabled;
        this.$padding = padding;
        this.$selected = selected;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // Only the first mask gets bit 1 set; the second mask passes through as captured.
        ButtonLayoutKt.ColumnButton(this.$colors, this.$elevation, this.$pressedElevation, this.$border, this.$color, this.$enabled, this.$padding, this.$selected, this.$contentPadding, this.$interactionSource, this.$onClick, this.$content, composer, this.$$changed | 1, this.$$changed1);
        return sfj.a;
    }
}
