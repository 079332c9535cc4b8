package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.p0;

import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Content slot that receives the label text and draws it as a BoostLabel.
 */
@d6b
final class GameTextLambda extends ci9<sfj> implements c37<androidx.compose.ui.text.c, xs2, Integer, sfj> {
    public final rhb $modifier;
    public final int $$dirty;

    public GameTextLambda(rhb modifier, int dirty) {
        super(3);
        this.$modifier = modifier;
        this.$$dirty = dirty;
    }

    @Override
    public final Object E(Object o, Object o1, Object o2) {
        androidx.compose.ui.text.c text = (androidx.compose.ui.text.c) o;
        xs2 composer = (xs2) o1;
        int changed = ((Number) o2).intValue();
        kv8.f(text, "it");
        // If the caller gave no stability info for the text (bits 1-3), compare it here: 4 means
        // it changed, 2 means it is the same.
        if ((changed & 14) == 0) {
            changed |= composer.E(text) ? 4 : 2;
        }
        // 18 means the text is unchanged and nothing else is dirty, so the body can be skipped
        // when the composer permits.
        if ((changed & 91) == 18 && composer.A()) {
            composer.p();
        } else {
            c37 marker = p0.a_5;
            // Only the text bits and the modifier bits (112) of the parent's dirty flags are
            // forwarded; the default mask 0 means both arguments are supplied.
            ExpirableBoostComposables.BoostLabel(text, this.$modifier, composer, (changed & 14) | (this.$$dirty & 112), 0);
        }
        return sfj.a;
    }
}
