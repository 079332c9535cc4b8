package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.PlayerDisposable;

/**
 * Effect setup that does no work itself. It returns a PlayerDisposable built from the captured
 * player, which acts as the effect's disposal result.
 */
@ComposeMarker
final class PlayerDisposableEffect extends FunctionBase<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final com.google.android.exoplayer2.l $player;

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope $this$DisposableEffect) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        com.google.android.exoplayer2.l player = this.$player;
        return new PlayerDisposable(player);
    }

    public PlayerDisposableEffect(com.google.android.exoplayer2.l player) {
        super(1);
        this.$player = player;
    }
}
