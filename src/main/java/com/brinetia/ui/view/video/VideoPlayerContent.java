package com.brinetia.ui.view.video;

import java.util.List;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Transformer;
import unnamed.Unit;

/**
 * Restart lambda for VideoPlayerKt.renderMediaLayer that holds every argument of the original
 * call.
 */
@ComposeMarker
final class VideoPlayerContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $autoPlay;
    public final int $changed;
    public final Function0<Unit> $onClose;
    public final Function1 $onToggle;
    public final com.google.android.exoplayer2.l $player;
    public final boolean $showControls;
    public final Transformer $source;
    public final List $transformers;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    /**
     * The incoming change value is ignored in favour of the captured one with bit 1 set.
     * renderMediaLayer takes no defaults mask, so none is captured.
     */
    public final void invoke(Composer $composer, int changed) {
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
