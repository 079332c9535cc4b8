/*
 * Zero-argument click callback that, each time it runs, forwards its captured game, index, count
 * and label to the view model's launchKeepPlaying and then returns Unit.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.Game;
import kotlin.Unit;
final class GameCardActionLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Despite its name, this is the view model that receives the launch request.
     */
    public final KeepPlayingViewModel style;
    public final Game game;
    public final int index;
    public final int count;
    public final String label;

    @Override
    public final Unit invoke() {
        style.launchKeepPlaying(game, index, count, label);
        return Unit.INSTANCE;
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
