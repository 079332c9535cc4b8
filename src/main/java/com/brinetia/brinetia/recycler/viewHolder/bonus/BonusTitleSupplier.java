/*
 * Supplies the captured game's display image string whenever it is invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BonusTitleSupplier extends Lambda<String> implements Function0<String> {
    public final Game $game;

    public BonusTitleSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final String invoke() {
        // The game is captured at construction and read each time the supplier is invoked.
        return this.$game.getDisplayImage();
    }
}
