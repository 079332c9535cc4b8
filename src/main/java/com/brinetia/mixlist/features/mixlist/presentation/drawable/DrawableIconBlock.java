package com.brinetia.mixlist.features.mixlist.presentation.drawable;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that redraws GradientSwatch with the captured painter and alpha.
 */
@d6b
final class DrawableIconBlock extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final float $alpha;
    public final rhb $painter;
    public final int $$changed;
    public final int $$default;

    public DrawableIconBlock(rhb painter, float alpha, int changed, int defaultFlags) {
        super(2);
        this.$painter = painter;
        this.$alpha = alpha;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 forces recomposition, and the default mask keeps omitted parameters at their
        // defaults.
        DrawableSwatch.GradientSwatch(this.$painter, this.$alpha, composer, this.$$changed | 1, this.$$default);
        return sfj.a;
    }
}
