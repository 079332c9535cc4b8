/*
 * Supplies the captured game's package number each time it is invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BonusIdSupplier extends Lambda<String> implements Function0<String> {
    public final Game $game;

    public BonusIdSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final String invoke() {
        // The value is read at call time, so later changes to the game object show up here.
        return this.$game.getPackageNumber();
    }
}
