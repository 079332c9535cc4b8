/*
 * Restart block that calls GameCardKt.GameCard again with the game, id and style captured when it
 * was created. The int that the composer passes in is read and thrown away. The stored index is
 * passed with bit 0 set, so 16 becomes 17, while flags is passed unchanged.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class CardHolderLambda extends Lambda<Unit> implements Function2 {
    public final Game config;
    public final long itemId;
    public final CardStyle style;
    public final int index;
    public final int flags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        GameCardKt.GameCard(config, itemId, style, composer, index | 1, flags);
        return Unit.INSTANCE;
    }

    public CardHolderLambda(Game game, long id, CardStyle cardStyle, int changedFlags, int defaultFlags) {
        super(2);
        config = game;
        itemId = id;
        style = cardStyle;
        index = changedFlags;
        flags = defaultFlags;
    }
}
