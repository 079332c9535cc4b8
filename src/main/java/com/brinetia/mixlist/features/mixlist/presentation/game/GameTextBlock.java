/*
 * Restart lambda for ExpirableBoostComposables.BoostLabel. It holds an AnnotatedString, a modifier
 * and two flag words. invoke forwards to Q0, which calls BoostLabel again with those values, the
 * current Composer and the changed word with its lowest bit set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class GameTextBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final androidx.compose.ui.text.AnnotatedString $text;
    public final int $$changed;
    public final int $$default;

    public GameTextBlock(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedFlags) {
        Q0(composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The parameters are typed Object, so the Composer is cast here. A null Integer second
     * argument throws while it is being unboxed.
     */
    public final Object Q0(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The captured text is passed unchanged, so every recomposition shows the same
        // AnnotatedString that was given at construction.
        ExpirableBoostComposables.BoostLabel(this.$text, this.$modifier, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
