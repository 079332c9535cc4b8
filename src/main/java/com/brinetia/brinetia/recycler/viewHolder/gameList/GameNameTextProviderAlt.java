/*
 * Returns the display image of the game bound to the simple holder, reading the item on each
 * invoke; a null game or null value yields "", so the result is never null.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameNameTextProviderAlt extends Lambda<String> implements Function0<String> {
    public final SimpleGameViewHolder holder;

    @Override
    public final String invoke() {
        Game game = (Game) this.holder.item;
        String displayImage = game != null ? game.getDisplayImage() : null;
        return displayImage == null ? "" : displayImage;
    }

    public GameNameTextProviderAlt(SimpleGameViewHolder simpleGameViewHolder) {
        super(0);
        this.holder = simpleGameViewHolder;
    }
}
