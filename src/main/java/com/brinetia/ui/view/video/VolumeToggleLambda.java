/*
 * Mute handler that sets the player's volume to 0 for true and 1 for false. It then passes the
 * flag to $mutedState and finally reports it to $onMuteChanged.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class VolumeToggleLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MutableState<Boolean> $mutedState;
    public final Function1 $onMuteChanged;
    public final com.google.android.exoplayer2.l $player;

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        // For example, invoke(true) gives volume 0.0f and invoke(false) gives 1.0f, so any earlier
        // volume level is not restored.
        this.$player.setVolume(it ? 0.0f : 1.0f);
        this.$mutedState.b(Boolean.valueOf(it));
        // The listener is called last, after both the player and the state have received the new
        // value.
        this.$onMuteChanged.invoke(Boolean.valueOf(it));
    }

    public VolumeToggleLambda(com.google.android.exoplayer2.l player, Function1 onMuteChanged, MutableState<Boolean> mutedState) {
        super(1);
        this.$player = player;
        this.$onMuteChanged = onMuteChanged;
        this.$mutedState = mutedState;
    }
}
