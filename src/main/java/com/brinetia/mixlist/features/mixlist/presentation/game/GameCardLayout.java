package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.ncf;
import unnamed.rcf;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;
import unnamed.zv1;

/**
 * Restart lambda for GameInfoRow, holding the progress, stats, duration, enabled flag, shape and
 * modifier of the row.
 */
@d6b
final class GameCardLayout extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final long $duration;
    public final boolean $enabled;
    public final rhb $modifier;
    public final ncf $progress;
    public final rcf $shape;
    public final zv1 $stats;
    public final int $$dirty;
    public final int $$default;

    public GameCardLayout(ncf progress, zv1 stats, long duration, boolean enabled, rcf shape, rhb modifier, int dirty, int defaultFlags) {
        super(2);
        this.$progress = progress;
        this.$stats = stats;
        this.$duration = duration;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$modifier = modifier;
        this.$$dirty = dirty;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 of dirty forces recomposition, and defaultFlags marks which arguments use their
        // defaults.
        MixlistGameComposables.GameInfoRow(this.$progress, this.$stats, this.$duration, this.$enabled, this.$shape, this.$modifier, composer, this.$$dirty | 1, this.$$default);
        return sfj.a;
    }
}
