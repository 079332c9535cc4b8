/*
 * Returns the display image of the game bound to the row holder, read when invoked rather than
 * when built; a missing game or a null value becomes "".
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameTitleTextHolder extends Lambda<String> implements Function0<String> {
    public final GameRowViewHolder holder;

    @Override
    public final String invoke() {
        Game item = (Game) this.holder.item;
        String displayImage = item != null ? item.getDisplayImage() : null;
        return displayImage == null ? "" : displayImage;
    }

    public GameTitleTextHolder(GameRowViewHolder gameRowViewHolder) {
        super(0);
        this.holder = gameRowViewHolder;
    }
}
