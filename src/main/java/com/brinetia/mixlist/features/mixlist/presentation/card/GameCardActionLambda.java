package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Game;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Click handler that forwards the captured game, index, count and label to launchKeepPlaying.
 */
@Metadata
final class GameCardActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final KeepPlayingViewModel style;
    public final Game game;
    public final int index;
    public final int count;
    public final String label;

    @Override
    public final Object invoke() {
        style.launchKeepPlaying(game, index, count, label);
        return Unit.a;
    }

    public GameCardActionLambda(KeepPlayingViewModel style, Game game, int index, int count, String label) {
        super(0);
        this.style = style;
        this.game = game;
        this.index = index;
        this.count = count;
        this.label = label;
    }
}
