/*
 * Restart lambda for MixlistCardContent.GameDetailsRow. It keeps the l97 receiver, the title and
 * the dirty flags from the first call. Each invoke goes through Q0 to call GameDetailsRow again
 * with the supplied Composer and the flags with bit 0 set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.l97;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class CardTitleBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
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
    public final Unit invoke(Composer o, Integer o1) {
        return (Unit) Q0(o, o1);
    }

    /**
     * Q0 takes Object parameters and casts them. A first argument that is not a Composer fails
     * with ClassCastException, and a null second argument fails while it is being unboxed.
     */
    public final Object Q0(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        MixlistCardContent.GameDetailsRow(this.$this_GameDetailsRow, this.$title, composer, this.$$dirty | 1);
        return Unit.INSTANCE;
    }
}
