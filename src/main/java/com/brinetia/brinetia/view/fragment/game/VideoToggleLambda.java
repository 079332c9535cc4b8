/*
 * Callback from the video player that stores the new playing state and unmutes only when playback
 * starts while hasPendingRefresh is false. For example, true with the flag clear sets playing true
 * and muted false, while false leaves mute unchanged.
 */
package com.brinetia.brinetia.view.fragment.game;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class VideoToggleLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameDetailsFragment this$0;

    public VideoToggleLambda(GameDetailsFragment gameDetailsFragment) {
        super(1);
        this.this$0 = gameDetailsFragment;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        int stableFlags = GameDetailsFragment.STABLE_FLAGS;
        this.this$0.getDetailsViewModel().isPlayingLive.setValue(Boolean.valueOf(booleanValue));
        if (!this.this$0.hasPendingRefresh && booleanValue) {
            this.this$0.getDetailsViewModel().isMutedLive.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
