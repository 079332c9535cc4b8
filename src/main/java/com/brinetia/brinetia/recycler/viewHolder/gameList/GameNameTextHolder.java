/*
 * Returns the display image of the game bound to the row holder, read afresh on each invoke, with
 * "" standing in for a missing game or a null value, so callers need no null check.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameNameTextHolder extends Lambda<String> implements Function0<String> {
    public final GameRowViewHolder holder;

    @Override
    public final String invoke() {
        Game game = (Game) this.holder.item;
        String string = game != null ? game.getDisplayImage() : null;
        return string == null ? "" : string;
    }

    public GameNameTextHolder(GameRowViewHolder gameRowViewHolder) {
        super(0);
        this.holder = gameRowViewHolder;
    }
}
