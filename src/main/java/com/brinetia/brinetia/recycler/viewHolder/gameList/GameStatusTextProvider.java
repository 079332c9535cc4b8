/*
 * Returns the image URL of the game bound to the tile holder, reading the item on each invoke;
 * when no game is bound or the URL is null, it returns "" instead.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameStatusTextProvider extends Lambda<String> implements Function0<String> {
    public final GameTileHolder holder;

    @Override
    public final String invoke() {
        Game game = (Game) this.holder.item;
        String string = game != null ? game.getImgURL() : null;
        if (string != null) {
            return string;
        }
        return "";
    }

    public GameStatusTextProvider(GameTileHolder gameTileHolder) {
        super(0);
        this.holder = gameTileHolder;
    }
}
