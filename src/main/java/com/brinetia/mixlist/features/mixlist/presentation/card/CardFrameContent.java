/*
 * Stores every argument MixlistCardKt.MixlistCard needs: the card state, the group and card
 * callbacks, the color and the shape, plus both Compose masks. This lets the card be called again
 * later when only a composer is at hand.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.GameGroupCallbacks;
import kotlin.jvm.internal.Lambda;
import unnamed.MixlistCardCallbacks;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
final class CardFrameContent extends Lambda<Unit> implements Function2 {
    public final CardState cardState;
    public final GameGroupCallbacks gameGroupCallbacks;
    /**
     * Color as a packed long, forwarded without any conversion.
     */
    public final long color;
    public final Shape shape;
    public final MixlistCardCallbacks mixlistCardCallbacks;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gains bit 1; defaults is forwarded exactly as captured, so changed 4 and
        // defaults 2 arrive as 5 and 2.
        MixlistCardKt.MixlistCard(this.cardState, this.gameGroupCallbacks, this.color, this.shape, this.mixlistCardCallbacks, composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }

    public CardFrameContent(CardState cardState, GameGroupCallbacks gameGroupCallbacks, long j, Shape shape, MixlistCardCallbacks mixlistCardCallbacks, int i, int i2) {
        super(2);
        this.cardState = cardState;
        this.gameGroupCallbacks = gameGroupCallbacks;
        this.color = j;
        this.shape = shape;
        this.mixlistCardCallbacks = mixlistCardCallbacks;
        this.changed = i;
        this.defaults = i2;
    }
}
