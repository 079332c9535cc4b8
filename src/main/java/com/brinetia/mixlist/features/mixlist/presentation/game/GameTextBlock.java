package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that redraws BoostLabel with the same annotated text and modifier.
 */
@d6b
final class GameTextBlock extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb $modifier;
    public final androidx.compose.ui.text.c $text;
    public final int $$changed;
    public final int $$default;

    public GameTextBlock(androidx.compose.ui.text.c text, rhb modifier, int changed, int defaultFlags) {
        super(2);
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 forces recomposition, and the default mask leaves omitted parameters unset.
        ExpirableBoostComposables.BoostLabel(this.$text, this.$modifier, composer, this.$$changed | 1, this.$$default);
        return sfj.a;
    }
}
