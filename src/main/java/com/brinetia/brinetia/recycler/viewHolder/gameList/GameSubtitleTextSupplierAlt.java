/*
 * Returns the package number of the game bound to the simple holder, read on each invoke so a
 * rebound holder gives its new game's value; null game or number gives "".
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameSubtitleTextSupplierAlt extends Lambda<String> implements Function0<String> {
    public final SimpleGameViewHolder holder;

    @Override
    public final String invoke() {
        Game item = (Game) this.holder.item;
        String packageNumber = item != null ? item.getPackageNumber() : null;
        return packageNumber == null ? "" : packageNumber;
    }

    public GameSubtitleTextSupplierAlt(SimpleGameViewHolder simpleGameViewHolder) {
        super(0);
        this.holder = simpleGameViewHolder;
    }
}
