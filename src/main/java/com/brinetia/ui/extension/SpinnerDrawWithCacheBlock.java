/*
 * drawWithCache block that registers a SpinnerArcDrawBlock through onDrawWithContent, passing
 * along the durations array and progress state it was built with. The arc block reads both when it
 * draws, so each draw pass uses their values at that moment rather than values captured when the
 * cache was built.
 */
package com.brinetia.ui.extension;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.DrawResult;

final class SpinnerDrawWithCacheBlock extends Lambda implements Function1 {
    /**
     * The same array object is handed to the arc block, so a write to durations[0] shows up at the
     * next draw.
     */
    public final Long[] durations;
    public final MutableState progress;

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.draw.CacheDrawScope drawWithCache = (androidx.compose.ui.draw.CacheDrawScope) o;
        Intrinsics.f(drawWithCache, "$this$drawWithCache");
        return drawWithCache.onDrawWithContent(new SpinnerArcDrawBlock(this.durations, this.progress));
    }

    public SpinnerDrawWithCacheBlock(Long[] durations, MutableState progress) {
        super(1);
        this.durations = durations;
        this.progress = progress;
    }
}
