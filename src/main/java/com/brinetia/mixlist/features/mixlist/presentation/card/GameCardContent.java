/*
 * Composable content lambda for a game card. It records whether its receiver and its Boolean
 * argument changed and, unless the composer can skip, draws KeepPlayingCardKt.PlayButton with the
 * game held in the captured item and the other captured values. The changed flags it builds merge
 * the incoming bits with the captured changedFlags, shifted into the positions PlayButton is
 * given.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import unnamed.GameItem;
import unnamed.GameState;
import unnamed.Game;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;
import kotlin.Unit;
final class GameCardContent extends Lambda<Unit> implements Function4<Transformer, Boolean, Composer, Integer, Unit> {
    public final GameItem gameState;
    public final int cardIndex;
    public final String title;
    public final int count;
    public final KeepPlayingViewModel style;
    public final int changedFlags;

    @Override
    public final Unit invoke(Transformer scopeArg, Boolean visibleArg, Composer composerArg, Integer changedArg) {
        Transformer scope = (Transformer) scopeArg;
        boolean booleanValue = (Boolean) visibleArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$GameCard");
        // Record whether the receiver and the flag changed since the last composition
        if ((intValue & 0xe) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        if ((intValue & 0x70) == 0) {
            intValue |= composer.changed(booleanValue) ? 32 : 16;
        }
        // Skips only when the masked receiver and Boolean bits equal 146, meaning no change was
        // recorded, and the composer reports that it may skip.
        if ((intValue & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 lambdaDefault = androidx.compose.runtime.ComposerKt.a_5;
            // The item's content must be a GameState, or this cast throws ClassCastException.
            Game game = ((GameState) gameState.content).game;
            int cardIndex = GameCardContent.this.cardIndex;
            String title = GameCardContent.this.title;
            int count = GameCardContent.this.count;
            KeepPlayingViewModel style = GameCardContent.this.style;
            int flags = GameCardContent.this.changedFlags;
            int shifted = flags << 3;
            // Receiver bits stay in place and 0x40 is always set. The captured flags shift left by
            // three into the range 0x380 to 0xe000, and the Boolean's bits move up twelve, so 0x20
            // becomes 0x20000. Captured bits at 0x70000000 move down nine to 0x380000.
            KeepPlayingCardKt.PlayButton(scope, game, cardIndex, title, count, booleanValue, style, composer, intValue & 0xe | 0x40 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | intValue << 12 & 0x70000 | 0x380000 & flags >> 9);
        }
        return Unit.INSTANCE;
    }

    public GameCardContent(GameItem gameState, int cardIndex, String title, int count,
                           KeepPlayingViewModel style, int changedFlags) {
        super(4);
        this.gameState = gameState;
        this.cardIndex = cardIndex;
        this.title = title;
        this.count = count;
        this.style = style;
        this.changedFlags = changedFlags;
    }
}
