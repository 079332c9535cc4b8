/*
 * Restart callback that calls MixlistCardsKt.GemBoostCard again with the exact receiver, game
 * state, index, title, count, boosted flag, view model and click handler captured when it was
 * built. The composer is the one supplied at each call, and the flags passed are the captured ones
 * with the lowest bit set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.GameState;
import unnamed.Transformer;
import kotlin.Unit;
final class GameCardLambda extends Lambda<Unit> implements Function2 {
    public final Transformer state;
    public final GameState game;
    public final int cardIndex;
    public final String title;
    public final int count;
    public final boolean isBoosted;
    public final KeepPlayingViewModel style;
    public final Function1 onClick;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For captured flags of 0x10, GemBoostCard receives 0x11.
        MixlistCardsKt.GemBoostCard(state, game, cardIndex, title, count, isBoosted, style, onClick,
                composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    /**
     * super(2) is the arity of Function2: a composer and changed flags.
     */
    public GameCardLambda(Transformer state, GameState game, int cardIndex, String title,
                          int count, boolean isBoosted, KeepPlayingViewModel style,
                          Function1 onClick, int changedFlags) {
        super(2);
        this.state = state;
        this.game = game;
        this.cardIndex = cardIndex;
        this.title = title;
        this.count = count;
        this.isBoosted = isBoosted;
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
}
