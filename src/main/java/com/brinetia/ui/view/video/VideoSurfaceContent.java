/*
 * Restart block that re-runs VideoPlayerKt.VolumeButton with the source, player, autoplay flag and
 * ready callback captured from one call, together with that call's change and defaults masks.
 */
package com.brinetia.ui.view.video;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.Transformer;
import kotlin.Unit;

final class VideoSurfaceContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $autoPlay;
    public final int $changed;
    public final int $defaults;
    public final Function1 $onPlayerReady;
    public final com.google.android.exoplayer2.l $player;
    public final Transformer $source;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int changed) {
        // The incoming changed argument is ignored; bit 0 is set on the captured mask, and the
        // defaults mask goes through unchanged.
        VideoPlayerKt.VolumeButton(this.$source, this.$player, this.$autoPlay, this.$onPlayerReady, $composer, this.$changed | 1, this.$defaults);
    }

    public VideoSurfaceContent(Transformer source, com.google.android.exoplayer2.l player, boolean autoPlay, Function1 onPlayerReady, int changed, int defaults) {
        super(2);
        this.$source = source;
        this.$player = player;
        this.$autoPlay = autoPlay;
        this.$onPlayerReady = onPlayerReady;
        this.$changed = changed;
        this.$defaults = defaults;
    }
}
