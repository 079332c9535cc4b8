package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;

/**
 * Supplies the game's display image for the bonus title.
 */
@Metadata
final class BonusTitleSupplier extends FunctionBase<String> implements Function0<String> {
    public final Game $game;

    public BonusTitleSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Reads the game each call, so a changed game value is picked up.
        return this.$game.getDisplayImage();
    }
}
