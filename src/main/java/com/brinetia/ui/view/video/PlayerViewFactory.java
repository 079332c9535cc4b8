/*
 * View factory that builds a new d0 from the captured context each time it runs. It turns off the
 * controller, attaches the captured player and sets a resize mode and a buffering mode before
 * returning the view.
 */
package com.brinetia.ui.view.video;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class PlayerViewFactory extends Lambda<com.google.android.exoplayer2.ui.d0>
        implements Function1<Context, com.google.android.exoplayer2.ui.d0> {
    public final Context $context;
    public final com.google.android.exoplayer2.l $player;

    @Override
    public final com.google.android.exoplayer2.ui.d0 invoke(Context it) {
        // The factory's own Context argument is only null-checked; the view is built from $context
        // instead.
        Intrinsics.checkNotNullParameter(it, "it");
        com.google.android.exoplayer2.ui.d0 playerView = new com.google.android.exoplayer2.ui.d0(this.$context);
        com.google.android.exoplayer2.l player = this.$player;
        // The controller is disabled before the player is attached, and the remaining settings
        // follow in this order.
        playerView.setUseController(false);
        playerView.setPlayer(player);
        playerView.setResizeMode(4);
        playerView.setShowBuffering(1);
        return playerView;
    }

    public PlayerViewFactory(Context context, com.google.android.exoplayer2.l player) {
        super(1);
        this.$context = context;
        this.$player = player;
    }
}
