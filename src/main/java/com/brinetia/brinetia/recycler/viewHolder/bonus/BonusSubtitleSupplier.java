/*
 * Supplies the captured game's display image string whenever it is invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BonusSubtitleSupplier extends Lambda<String> implements Function0<String> {
    public final Game $game;

    public BonusSubtitleSupplier(Game game) {
        super(0);
        this.$game = game;
    }

    @Override // unnamed.Function0
    public final String invoke() {
        // Returns exactly what BonusTitleSupplier returns for the same game; both read
        // getDisplayImage().
        return this.$game.getDisplayImage();
    }
}
