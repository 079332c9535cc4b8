/*
 * Restart block for renderMediaLayer. It keeps the source, transformer list, autoplay and controls
 * flags, player, close and toggle callbacks and the change mask from one call, and replays that
 * call with the composer Compose provides.
 */
package com.brinetia.ui.view.video;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.Transformer;
import kotlin.Unit;

final class VideoPlayerContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $autoPlay;
    public final int $changed;
    public final Function0<Unit> $onClose;
    public final Function1 $onToggle;
    /**
     * The same player reference is handed back on each replay; no new player is created here.
     */
    public final com.google.android.exoplayer2.l $player;
    public final boolean $showControls;
    public final Transformer $source;
    public final List $transformers;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int changed) {
        // Unlike the other restart blocks here, only a change mask is passed, with bit 0 set; no
        // defaults mask is passed.
        VideoPlayerKt.renderMediaLayer(this.$source, this.$transformers, this.$autoPlay, this.$showControls, this.$player, this.$onClose, this.$onToggle, $composer, this.$changed | 1);
    }

    public VideoPlayerContent(Transformer source, List transformers, boolean autoPlay, boolean showControls, com.google.android.exoplayer2.l player, Function0<Unit> onClose, Function1 onToggle, int changed) {
        super(2);
        this.$source = source;
        this.$transformers = transformers;
        this.$autoPlay = autoPlay;
        this.$showControls = showControls;
        this.$player = player;
        this.$onClose = onClose;
        this.$onToggle = onToggle;
        this.$changed = changed;
    }
}
