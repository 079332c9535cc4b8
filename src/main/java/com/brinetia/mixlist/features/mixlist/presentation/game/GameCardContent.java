/*
 * Restart lambda for MixlistGameComposables.GameCard. The constructor captures the state machine,
 * stats, modifier, duration, enabled flag, shape and two flag words. invoke makes the GameCard
 * call again with these values and the Composer that Compose passes in.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.rcf;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.w57;
import androidx.compose.runtime.Composer;
import unnamed.zv1;

final class GameCardContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final long $duration;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final rcf $shape;
    public final w57 $stateMachine;
    public final zv1 $stats;
    public final int $$dirty;
    /**
     * $$default is forwarded unchanged, while $$dirty has bit 0 set first, so dirty 0 becomes 1.
     */
    public final int $$default;

    public GameCardContent(w57 stateMachine, zv1 stats, Modifier modifier, long duration, boolean enabled, rcf shape, int dirty, int defaultFlags) {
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
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The argument order must match GameCard's parameters. Constructor and call use the same
        // order, so adding a parameter means updating both in step.
        MixlistGameComposables.GameCard(this.$stateMachine, this.$stats, this.$modifier, this.$duration, this.$enabled, this.$shape, composer, this.$$dirty | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
