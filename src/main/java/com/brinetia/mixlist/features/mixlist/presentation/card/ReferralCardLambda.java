/*
 * Restart callback that calls MixlistGameItemCard.GameItemContent again with the captured item,
 * game index, timestamp in milliseconds, title and subtitle. It uses the composer supplied at
 * invocation and the captured flags with the lowest bit set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import unnamed.GameItem;
import kotlin.Unit;
final class ReferralCardLambda extends Lambda<Unit> implements Function2 {
    public final GameItem viewState;
    public final int gameIndex;
    public final long timestampMillis;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With captured flags of 8, GameItemContent receives 9; the title and subtitle are passed
        // exactly as stored.
        MixlistGameItemCard.GameItemContent(viewState, gameIndex,
                timestampMillis, title, subtitle, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ReferralCardLambda(GameItem viewState, int gameIndex, long timestampMillis,
                              String title, String subtitle, int changedFlags) {
        super(2);
        this.viewState = viewState;
        this.gameIndex = gameIndex;
        this.timestampMillis = timestampMillis;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }
}
