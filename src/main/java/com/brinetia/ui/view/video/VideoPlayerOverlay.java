/*
 * Restart block that re-invokes fadeInPainter with the captured painter and enabled flag. It
 * passes the captured change mask with bit 0 set and ignores the composer's changed argument.
 */
package com.brinetia.ui.view.video;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;

final class VideoPlayerOverlay extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $enabled;
    /**
     * The painter the original call received is passed on as it stands.
     */
    public final Painter $label;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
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
