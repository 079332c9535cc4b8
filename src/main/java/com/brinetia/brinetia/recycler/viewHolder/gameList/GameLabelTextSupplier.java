/*
 * Returns the bound game's portrait image string, choosing it with the holder's enabled flag at
 * call time; gives "" when no game is bound or the value is null.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameLabelTextSupplier extends Lambda<String> implements Function0<String> {
    public final GamePortraitHolder holder;

    @Override
    public final String invoke() {
        GamePortraitHolder portraitHolder = this.holder;
        Game game = (Game) portraitHolder.item;
        // enabled is read on each invoke, so changing it on the holder affects the next result
        // without a new supplier.
        String portraitImage = game != null ? game.getPortraitImage(portraitHolder.enabled) : null;
        return portraitImage == null ? "" : portraitImage;
    }

    public GameLabelTextSupplier(GamePortraitHolder gamePortraitHolder) {
        super(0);
        this.holder = gamePortraitHolder;
    }
}
