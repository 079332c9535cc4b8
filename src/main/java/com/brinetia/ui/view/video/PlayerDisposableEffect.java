/*
 * DisposableEffect body that creates a PlayerDisposable for the captured player each time the
 * effect starts. It returns that object as the effect result, which Compose disposes when the
 * effect leaves composition.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerDisposable;

final class PlayerDisposableEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final com.google.android.exoplayer2.l $player;

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope $this$DisposableEffect) {
        // Only the scope is checked for null; the captured player is passed on without a check.
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        com.google.android.exoplayer2.l player = this.$player;
        return new PlayerDisposable(player);
    }

    public PlayerDisposableEffect(com.google.android.exoplayer2.l player) {
        super(1);
        this.$player = player;
    }
}
