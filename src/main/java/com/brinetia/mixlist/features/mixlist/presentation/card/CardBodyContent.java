/*
 * Re-runnable wrapper that draws MixlistCardKt.MixlistCardBody again for a captured card state,
 * packed color long and shape, each time a composer invokes it.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
final class CardBodyContent extends Lambda<Unit> implements Function2 {
    public final CardState cardState;
    public final long color;
    public final Shape shape;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The forwarded mask always has bit 1 set, so a captured mask of 6 becomes 7.
        MixlistCardKt.MixlistCardBody(this.cardState, this.color, this.shape, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

    public CardBodyContent(CardState cardState, long j, Shape shape, int i) {
        super(2);
        this.cardState = cardState;
        this.color = j;
        this.shape = shape;
        this.changed = i;
    }
}
