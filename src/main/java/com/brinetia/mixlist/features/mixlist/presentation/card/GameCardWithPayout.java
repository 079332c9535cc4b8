/*
 * Restart callback for KeepPlayingCardKt.KeepPlayingCard. It stores every argument of one call
 * (item, index, texts, timestamp, shape, selection and view model) and replays them with the
 * composer supplied at invocation. Two flag words are kept: changedFlags gets its lowest bit set
 * before the call, while flags is passed on unchanged as the last argument.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import unnamed.GameItem;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
final class GameCardWithPayout extends Lambda<Unit> implements Function2 {
    public final GameItem viewState;
    public final int index;
    public final String title;
    public final int count;
    public final long timestamp;
    public final String subtitle;
    public final String caption;
    /**
     * Holds a Shape, which is forwarded in the modifier position of KeepPlayingCard.
     */
    public final Shape modifier;
    public final boolean isSelected;
    public final KeepPlayingViewModel style;
    public final int changedFlags;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first flag word is ORed with 1; for example, changedFlags 0 and flags 4 arrive
        // as 1 and 4.
        KeepPlayingCardKt.KeepPlayingCard(viewState, index, title, count,
                timestamp, subtitle, caption, modifier,
                isSelected, style, composer, changedFlags | 1, flags);
        return Unit.INSTANCE;
    }

    public GameCardWithPayout(GameItem viewState, int index, String title, int count,
                              long timestamp, String subtitle, String caption,
                              Shape modifier, boolean isSelected,
                              KeepPlayingViewModel style, int changedFlags, int flags) {
        super(2);
        this.viewState = viewState;
        this.index = index;
        this.title = title;
        this.count = count;
        this.timestamp = timestamp;
        this.subtitle = subtitle;
        this.caption = caption;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.style = style;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }
}
