package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;

/**
 * Supplies the game's display image for the bonus subtitle.
 */
@Metadata
final class BonusSubtitleSupplier extends FunctionBase<String> implements Function0<String> {
    public final Game $game;

    public BonusSubtitleSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Same source as the title supplier, so both show the same value.
        return this.$game.getDisplayImage();
    }
}
