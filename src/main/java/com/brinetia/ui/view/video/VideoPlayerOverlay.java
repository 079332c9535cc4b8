package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Painter;
import unnamed.Unit;

/**
 * Restart lambda for VideoPlayerKt.fadeInPainter. It reuses the captured label, enabled flag and
 * change value with bit 1 set, and ignores the value passed in.
 */
@ComposeMarker
final class VideoPlayerOverlay extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $enabled;
    public final Painter $label;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer $composer, int changed) {
        VideoPlayerKt.fadeInPainter(this.$label, this.$enabled, $composer, this.$$changed | 1);
    }

    public VideoPlayerOverlay(Painter painter, boolean enabled, int changed) {
        super(2);
        this.$label = painter;
        this.$enabled = enabled;
        this.$$changed = changed;
    }
}
