package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rcf;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.w57;
import unnamed.xs2;
import unnamed.zv1;

/**
 * Restart lambda for GameCard; it keeps the state machine, stats, duration, enabled flag and shape
 * so the card can redraw identically.
 */
@d6b
final class GameCardContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final long $duration;
    public final boolean $enabled;
    public final rhb $modifier;
    public final rcf $shape;
    public final w57 $stateMachine;
    public final zv1 $stats;
    public final int $$dirty;
    public final int $$default;

    public GameCardContent(w57 stateMachine, zv1 stats, rhb modifier, long duration, boolean enabled, rcf shape, int dirty, int defaultFlags) {
        super(2);
        this.$stateMachine = stateMachine;
        this.$stats = stats;
        this.$modifier = modifier;
        this.$duration = duration;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$$dirty = dirty;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 forces recomposition, and defaultFlags still tells GameCard which arguments fall
        // back to defaults.
        MixlistGameComposables.GameCard(this.$stateMachine, this.$stats, this.$modifier, this.$duration, this.$enabled, this.$shape, composer, this.$$dirty | 1, this.$$default);
        return sfj.a;
    }
}
