package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for ErrorIcon, whose only input is the modifier.
 */
@d6b
final class GameStatusBlock extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final int $$changed;
    public final int $$default;

    public GameStatusBlock(rhb modifier, int changed, int defaultFlags) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Forced recomposition through bit 1, with defaults passed through.
        MixlistGameComposables.ErrorIcon(this.$modifier, composer, this.$$changed | 1, this.$$default);
        return sfj.a;
    }
}
