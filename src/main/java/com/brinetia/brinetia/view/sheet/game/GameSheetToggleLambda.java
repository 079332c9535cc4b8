/*
 * Play-toggle callback for the sheet's video that records the new playing state and unmutes only
 * when playback starts while hasPendingFlag is false. For example, true with the flag clear sets
 * playing true and muted false, while false, or true with the flag set, leaves mute unchanged.
 */
package com.brinetia.brinetia.view.sheet.game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class GameSheetToggleLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameDetailsBottomSheet this$0;

    public GameSheetToggleLambda(GameDetailsBottomSheet gameDetailsBottomSheet) {
        super(1);
        this.this$0 = gameDetailsBottomSheet;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        int i = GameDetailsBottomSheet.INITIAL_VALUE;
        this.this$0.getGameViewModel().isPlayingLive.setValue(Boolean.valueOf(booleanValue));
        if (!this.this$0.hasPendingFlag && booleanValue) {
            this.this$0.getGameViewModel().isMutedLive.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
