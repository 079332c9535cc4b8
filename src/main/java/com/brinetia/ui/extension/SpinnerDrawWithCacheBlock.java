package com.brinetia.ui.extension;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.fvb;
import unnamed.kv8;
import unnamed.m27;
import unnamed.uo4;

@d6b
final class SpinnerDrawWithCacheBlock extends ci9<uo4> implements m27<androidx.compose.ui.draw.c, uo4> {
    public final Long[] durations;
    public final fvb progress;

    @Override
    public final Object U(Object o) {
        androidx.compose.ui.draw.c drawWithCache = (androidx.compose.ui.draw.c) o;
        kv8.f(drawWithCache, "$this$drawWithCache");
        // A new draw block is built each time the cache is rebuilt; it reads progress at draw
        // time, so frames pick up changes without a rebuild.
        return drawWithCache.i(new SpinnerArcDrawBlock(this.durations, this.progress));
    }

    public SpinnerDrawWithCacheBlock(Long[] durations, fvb progress) {
        super(1);
        this.durations = durations;
        this.progress = progress;
    }
}
