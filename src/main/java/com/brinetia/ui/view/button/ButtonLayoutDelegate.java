package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.an1;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.da1;
import unnamed.k27;
import unnamed.lig;
import unnamed.m27;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;
import unnamed.ztc;

/**
 * Restart lambda for StyledButton that passes along every captured argument and changed mask.
 */
@d6b
final class ButtonLayoutDelegate extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final float $elevation;
    public final lig $colors;
    public final an1 $shape;
    public final da1 $border;
    public final boolean $enabled;
    public final boolean $loading;
    public final m27 $stateHolder;
    public final k27 $onClick;
    public final ztc $padding;
    public final c37 $content;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    public ButtonLayoutDelegate(rhb modifier, float elevation, lig colors, an1 shape, da1 border, boolean enabled, boolean loading, m27 stateHolder, k27 onClick, ztc padding, c37 content, int changed, int changed1, int changed2) {
        super(2);
        this.$modifier = modifier;
        this.$elevation = elevation;
        this.$colors = colors;
        this.$shape = shape;
        this.$border = border;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$stateHolder = stateHolder;
        this.$onClick = onClick;
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // The first mask gets bit 1 set to force recomposition; the other two masks pass through
        // unchanged.
        ButtonKt.StyledButton(this.$modifier, this.$elevation, this.$colors, this.$shape, this.$border, this.$enabled, this.$loading, this.$stateHolder, this.$onClick, this.$padding, this.$content, composer, this.$$changed | 1, this.$$changed1, this.$$changed2);
        return sfj.a;
    }
}
