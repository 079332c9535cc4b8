package com.brinetia.brinetia.recycler.viewHolder.game;

import com.brinetia.common.model.models.game.Game;

import unnamed.GameCardItem;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

@d6b
final class GameNameTextSupplier extends ci9<String> implements k27<String> {
    public final GameCardViewHolder holder;

    @Override
    public final Object invoke() {
        // The cast to GameCardItem fails if the holder's item is some other type; a null item
        // gives an empty string.
        Game game = (GameCardItem) this.holder.item;
        String string = game != null ? game.getDisplayImage() : null;
        // Returns the game's display image value, never null: a missing game or a null value both
        // become "".
        return string == null ? "" : string;
    }

    public GameNameTextSupplier(GameCardViewHolder gameCardViewHolder) {
        super(0);
        this.holder = gameCardViewHolder;
    }
}
