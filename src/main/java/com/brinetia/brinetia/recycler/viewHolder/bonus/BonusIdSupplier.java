package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;

/**
 * Supplies the game's package number as the bonus identifier.
 */
@Metadata
final class BonusIdSupplier extends FunctionBase<String> implements Function0<String> {
    public final Game $game;

    public BonusIdSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Read on each call, not cached at construction.
        return this.$game.getPackageNumber();
    }
}
