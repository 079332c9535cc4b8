package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.ci9;
import unnamed.clg;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.scf;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for UnitIcons, holding the sparkle layout, progress and sizes so the icon row can
 * be recomposed with identical inputs.
 */
@d6b
final class GameFullLayout extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final a37 $content;
    public final scf $sparkleConfig;
    public final clg $progress;
    public final rhb $modifier;
    public final int $spacing;
    public final int $iconSize;
    public final int $unitIconSize;
    public final int $$dirty;
    public final int $$default;

    public GameFullLayout(scf sparkleConfig, clg progress, rhb modifier, a37 content, int spacing, int iconSize, int unitIconSize, int dirty, int defaultFlags) {
        super(2);
        this.$sparkleConfig = sparkleConfig;
        this.$progress = progress;
        this.$modifier = modifier;
        this.$content = content;
        this.$spacing = spacing;
        this.$iconSize = iconSize;
        this.$unitIconSize = unitIconSize;
        this.$$dirty = dirty;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 forces recomposition, and defaultFlags leaves omitted arguments at their defaults.
        MixlistGameComposables.UnitIcons(this.$sparkleConfig, this.$progress, this.$modifier, this.$content, this.$spacing, this.$iconSize, this.$unitIconSize, composer, this.$$dirty | 1, this.$$default);
        return sfj.a;
    }
}
