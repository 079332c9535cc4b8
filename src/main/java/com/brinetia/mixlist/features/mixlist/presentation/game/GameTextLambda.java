/*
 * Content lambda that receives an AnnotatedString and draws it with
 * ExpirableBoostComposables.BoostLabel using the captured modifier. It rejects a null text,
 * decides from the change flags whether it can skip, and otherwise builds BoostLabel's flag word
 * from two sources.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class GameTextLambda extends Lambda<Unit> implements Function3<androidx.compose.ui.text.AnnotatedString, Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final int $$dirty;

    public GameTextLambda(Modifier modifier, int dirty) {
        super(3);
        this.$modifier = modifier;
        this.$$dirty = dirty;
    }

    @Override
    public final Unit invoke(androidx.compose.ui.text.AnnotatedString o, Composer o1, Integer o2) {
        androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // A null text throws NullPointerException here, before any flag is read.
        Intrinsics.checkNotNullParameter(text, "it");
        // If the caller left the bits under mask 14 unset, the Composer reports whether the text
        // differs from the last run, which records 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(text) ? 4 : 2;
        }
        // Skipping needs the masked flags to equal 18 and the Composer to be skipping. For
        // example, flags 22 give 22 & 91 = 18 and allow it.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            // The text bits come from this call and the modifier bits from the captured dirty
            // word. For example, changed 4 and dirty 48 give 4 | 48 = 52, with defaults 0.
            ExpirableBoostComposables.BoostLabel(text, this.$modifier, composer, (changed & 14) | (this.$$dirty & 112), 0);
        }
        return Unit.INSTANCE;
    }
}
