package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.l97;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that recomposes GameDetailsRow on the same receiver with the same title.
 */
@d6b
final class CardTitleBlock extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final String $title;
    public final l97 $this_GameDetailsRow;
    public final int $$dirty;

    public CardTitleBlock(l97 receiver, String title, int dirty) {
        super(2);
        this.$this_GameDetailsRow = receiver;
        this.$title = title;
        this.$$dirty = dirty;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Bit 1 is set on the dirty flags to force recomposition when the scope restarts.
        MixlistCardContent.GameDetailsRow(this.$this_GameDetailsRow, this.$title, composer, this.$$dirty | 1);
        return sfj.a;
    }
}
