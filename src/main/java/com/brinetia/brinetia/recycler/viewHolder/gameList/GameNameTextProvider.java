/*
 * Returns the display image of the game currently bound to the card holder, or "" when the holder
 * has no game or the game returns null. The item is read at call time, not captured when the
 * provider is built.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameNameTextProvider extends Lambda<String> implements Function0<String> {
    public final GameCardViewHolder holder;

    @Override
    public final String invoke() {
        Game game = (Game) this.holder.item;
        String string = game != null ? game.getDisplayImage() : null;
        if (string != null) {
            return string;
        }
        return "";
    }

    public GameNameTextProvider(GameCardViewHolder gameCardViewHolder) {
        super(0);
        this.holder = gameCardViewHolder;
    }
}
