/*
 * Decides how a requested flag acts on the captured player and returns the resulting Boolean. The
 * branches are checked in order: start playback, pause, leave things alone while not visible, and
 * otherwise pass the flag to $player.r and $mutedState. Each branch reads the visibility and
 * paused states at the moment of the call.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
final class PlaybackToggleLambda extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final MutableState<Boolean> $mutedState;
    public final MutableState<Boolean> $pausedState;
    public final com.google.android.exoplayer2.l $player;
    public final MutableState<Boolean> $visibleState;

    @Override
    public Boolean invoke(Boolean value) {
        return Boolean.valueOf(invoke(value.booleanValue()));
    }

    public final Boolean invoke(boolean flag) {
        boolean paused;
        // Start case, for example: flag true, $visibleState false and readFlag false. The player
        // is rewound only if it has ended, c() is called, and the result is true.
        if (flag && !this.$visibleState.getValue().booleanValue() && !VideoPlayerKt.readFlag(this.$pausedState)) {
            // Playback state 4 means the video ended, so restart from the beginning
            if (this.$player.n() == 4) {
                this.$player.o(0L);
            }
            this.$player.c();
            paused = true;
        } else if (!flag && VideoPlayerKt.readFlag(this.$pausedState)) {
            this.$player.pause();
            paused = false;
        } else if (!this.$visibleState.getValue().booleanValue()) {
            paused = VideoPlayerKt.readFlag(this.$pausedState);
        } else {
            // Only reached while $visibleState is true; the result is still read from
            // $pausedState.
            this.$player.r(flag);
            this.$mutedState.b(Boolean.valueOf(flag));
            paused = VideoPlayerKt.readFlag(this.$pausedState);
        }
        return Boolean.valueOf(paused);
    }

    public PlaybackToggleLambda(com.google.android.exoplayer2.l player, MutableState<Boolean> visibleState, MutableState<Boolean> pausedState, MutableState<Boolean> mutedState) {
        super(1);
        this.$player = player;
        this.$visibleState = visibleState;
        this.$pausedState = pausedState;
        this.$mutedState = mutedState;
    }
}
