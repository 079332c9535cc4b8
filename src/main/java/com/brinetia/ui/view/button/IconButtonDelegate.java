package com.brinetia.ui.view.button;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dn4;
import unnamed.qk2;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for ButtonBackground that keeps the captured arguments and the default-argument
 * mask.
 */
@d6b
final class IconButtonDelegate extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final float $alpha;
    public final int $color;
    public final long $backgroundColor;
    public final qk2 $colors;
    public final dn4 $contentPadding;
    public final int $$changed;
    public final int $$default;

    public IconButtonDelegate(rhb modifier, float alpha, int color, long backgroundColor, qk2 colors, dn4 contentPadding, int changed, int defaults) {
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
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // Only the changed mask gets bit 1 set; the defaults mask must stay as captured so the
        // same parameters keep their default values.
        ButtonLayoutKt.ButtonBackground(this.$modifier, this.$alpha, this.$color, this.$backgroundColor, this.$colors, this.$contentPadding, composer, this.$$changed | 1, this.$$default);
        return sfj.a;
    }
}
