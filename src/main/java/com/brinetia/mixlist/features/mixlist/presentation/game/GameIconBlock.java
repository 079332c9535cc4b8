/*
 * Restart lambda for ExpirableBoostComposables.ExpirableBoost. It keeps the bi5 icon, the modifier
 * and two flag words. Each invoke calls ExpirableBoost again with them and the current Composer,
 * with the lowest bit of the changed flags set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import unnamed.bi5;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class GameIconBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final bi5 $icon;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public GameIconBlock(bi5 icon, Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.$icon = icon;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only the changed word is adjusted, for example 0 becomes 1. $$default passes through
        // unchanged.
        ExpirableBoostComposables.ExpirableBoost(this.$icon, this.$modifier, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
