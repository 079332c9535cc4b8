/*
 * Restart lambda for MixlistGameComposables.GameInfoRow. It holds the progress, stats, duration,
 * enabled flag, shape, modifier and two flag words. invoke repeats the GameInfoRow call with these
 * values and the current Composer, with the lowest bit of the dirty flags set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ncf;
import unnamed.rcf;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import unnamed.zv1;

final class GameCardLayout extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final long $duration;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final ncf $progress;
    public final rcf $shape;
    public final zv1 $stats;
    public final int $$dirty;
    /**
     * This is forwarded untouched. Only the dirty word is changed, for example 8 becomes 9.
     */
    public final int $$default;

    public GameCardLayout(ncf progress, zv1 stats, long duration, boolean enabled, rcf shape, Modifier modifier, int dirty, int defaultFlags) {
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
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The Integer argument is unboxed and then ignored. The flags come only from the captured
        // fields.
        MixlistGameComposables.GameInfoRow(this.$progress, this.$stats, this.$duration, this.$enabled, this.$shape, this.$modifier, composer, this.$$dirty | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
