/*
 * Supplies the display image string of the game bound to the card holder. The holder's item is
 * read on every invoke, so after a rebind it yields the new game's value; a missing game or value
 * gives "".
 */
package com.brinetia.brinetia.recycler.viewHolder.game;

import com.brinetia.common.model.models.game.Game;

import unnamed.GameCardItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class GameNameTextSupplier extends Lambda<String> implements Function0<String> {
    public final GameCardViewHolder holder;

    @Override
    public final String invoke() {
        Game game = (GameCardItem) this.holder.item;
        String string = game != null ? game.getDisplayImage() : null;
        return string == null ? "" : string;
    }

    public GameNameTextSupplier(GameCardViewHolder gameCardViewHolder) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.holder = gameCardViewHolder;
    }
}
