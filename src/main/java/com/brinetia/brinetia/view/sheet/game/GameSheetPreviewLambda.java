/*
 * Composable wrapper that renders the bottom sheet's content for the captured game with a fixed
 * flag value of 72, unless the composer can skip.
 */
package com.brinetia.brinetia.view.sheet.game;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class GameSheetPreviewLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Game $game;
    public final GameDetailsBottomSheet this$0;

    public GameSheetPreviewLambda(GameDetailsBottomSheet gameDetailsBottomSheet, Game game) {
        super(2);
        this.this$0 = gameDetailsBottomSheet;
        this.$game = game;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer currentComposer = composer;
        // Flags such as 2 (2 & 11 == 2) let a skipping composer reuse the earlier output; other
        // values, such as 3, call renderContent.
        if ((num.intValue() & 11) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            Function3 composerFunction = ComposerKt.a_5;
            GameDetailsBottomSheet.renderContent(this.this$0, this.$game, currentComposer, 72);
        }
        return Unit.INSTANCE;
    }
}
