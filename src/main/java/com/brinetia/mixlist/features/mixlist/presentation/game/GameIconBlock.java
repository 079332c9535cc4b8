package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.bi5;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that redraws ExpirableBoost with the same icon and modifier.
 */
@d6b
final class GameIconBlock extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final bi5 $icon;
    public final rhb $modifier;
    public final int $$changed;
    public final int $$default;

    public GameIconBlock(bi5 icon, rhb modifier, int changed, int defaultFlags) {
        super(2);
        this.$icon = icon;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 forces recomposition, and defaults are kept.
        ExpirableBoostComposables.ExpirableBoost(this.$icon, this.$modifier, composer, this.$$changed | 1, this.$$default);
        return sfj.a;
    }
}
