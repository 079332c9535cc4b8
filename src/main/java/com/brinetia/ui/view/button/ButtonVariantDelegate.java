package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.c3e;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kb1;
import unnamed.m27;
import unnamed.nhf;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for RowButton with the captured arguments.
 */
@d6b
final class ButtonVariantDelegate extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final kb1 $colors;
    public final nhf $shape;
    public final float $elevation;
    public final int $color;
    public final boolean $enabled;
    public final c3e $border;
    public final m27 $interactionSource;
    public final boolean $selected;
    public final k27 $onClick;
    public final int $$changed;

    public ButtonVariantDelegate(kb1 colors, nhf shape, float elevation, int color, boolean enabled, c3e border, m27 interactionSource, boolean selected, k27 onClick, int changed) {
        super(2);
        this.$colors = colors;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$color = color;
        this.$enabled = enabled;
        this.$border = border;
        this.$interactionSource = interactionSource;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // The changed mask has bit 1 set so the restarted call does not skip.
        ButtonLayoutKt.RowButton(this.$colors, this.$shape, this.$elevation, this.$color, this.$enabled, this.$border, this.$interactionSource, this.$selected, this.$onClick, composer, this.$$changed | 1);
        return sfj.a;
    }
}
