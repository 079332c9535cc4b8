/*
 * Restart lambda for MixlistGameComposables.ErrorIcon. It keeps the modifier and two flag words.
 * invoke passes its arguments to Q0, which calls ErrorIcon again with the supplied Composer and
 * the changed flags with bit 0 set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class GameStatusBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public GameStatusBlock(Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        Q0(composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Q0 casts its Object arguments itself. A first argument that is not a Composer throws
     * ClassCastException before ErrorIcon is reached.
     */
    public final Object Q0(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only $$changed is adjusted, for example 2 becomes 3. $$default passes through unchanged.
        MixlistGameComposables.ErrorIcon(this.$modifier, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
