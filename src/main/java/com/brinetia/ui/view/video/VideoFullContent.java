/*
 * Restart block for VideoPlayerKt.VideoPlayer. It holds the fourteen values of one call: title,
 * modifier, painter, four flags, a transformer list, three callbacks and three masks. It replays
 * that call with the composer supplied when Compose re-invokes it.
 */
package com.brinetia.ui.view.video;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;

final class VideoFullContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $autoPlay;
    public final int $changed;
    public final int $defaults;
    public final int $extraDefaults;
    public final boolean $loop;
    public final boolean $muted;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function1 $onLike;
    public final Function1 $onShare;
    public final boolean $showControls;
    /**
     * Holds the constructor's painter argument, which is passed third to VideoPlayer.
     */
    public final Painter $source;
    public final String $title;
    public final List $transformers;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int changed) {
        // Only $changed gets bit 0 set; both default masks go through unchanged, and the incoming
        // changed argument is not used.
        VideoPlayerKt.VideoPlayer(this.$title, this.$modifier, this.$source, this.$showControls, this.$autoPlay, this.$loop, this.$muted, this.$transformers, this.$onClick, this.$onLike, this.$onShare, $composer, this.$changed | 1, this.$defaults, this.$extraDefaults);
    }

    /**
     * The arguments arrive in the same order in which VideoPlayer receives them, with the composer
     * left for invoke.
     */
    public VideoFullContent(String title, Modifier modifier, Painter painter, boolean showControls, boolean autoPlay, boolean loop, boolean muted, List transformers, Function1 onClick, Function1 onLike, Function1 onShare, int $changed, int $defaults, int $extraDefaults) {
        super(2);
        this.$title = title;
        this.$modifier = modifier;
        this.$source = painter;
        this.$showControls = showControls;
        this.$autoPlay = autoPlay;
        this.$loop = loop;
        this.$muted = muted;
        this.$transformers = transformers;
        this.$onClick = onClick;
        this.$onLike = onLike;
        this.$onShare = onShare;
        this.$changed = $changed;
        this.$defaults = $defaults;
        this.$extraDefaults = $extraDefaults;
    }
}
