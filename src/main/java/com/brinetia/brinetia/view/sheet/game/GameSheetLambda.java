/*
 * Recomposition entry that re-renders the bottom sheet's content for the captured game through
 * GameDetailsBottomSheet.renderContent.
 */
package com.brinetia.brinetia.view.sheet.game;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class GameSheetLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Game $game;
    public final GameDetailsBottomSheet this$0;

    public GameSheetLambda(GameDetailsBottomSheet gameDetailsBottomSheet, Game game, int i) {
        super(2);
        this.this$0 = gameDetailsBottomSheet;
        this.$game = game;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The incoming Integer is read and discarded, and the stored $$changed is passed with its
        // lowest bit set instead, so 72 becomes 73 and 73 stays 73.
        num.intValue();
        GameDetailsBottomSheet.renderContent(this.this$0, this.$game, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
