package com.brinetia.ui.extension;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.fn4;
import unnamed.jm7;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;
import unnamed.tkh;

@d6b
final class AnimatedGraphicsLayerBlock extends ci9<sfj> implements m27<jm7, sfj> {
    public final long startOffset;
    public final tkh progress;

    @Override
    public final Object U(Object o) {
        jm7 graphicsLayer = (jm7) o;
        kv8.f(graphicsLayer, "$this$graphicsLayer");
        // Progress is read inside the layer block, so each animation tick updates the layer
        // without recomposing the caller.
        graphicsLayer.l(((Number) this.progress.getValue()).floatValue());
        // startOffset is always zero here, so both translations resolve to zero; only the
        // progress-driven value changes each frame.
        graphicsLayer.v(graphicsLayer.r0(fn4.a(this.startOffset)));
        graphicsLayer.t(graphicsLayer.r0(fn4.b(this.startOffset)));
        return sfj.a;
    }

    public AnimatedGraphicsLayerBlock(androidx.compose.animation.core.s.a animatedValue) {
        super(1);
        startOffset = 0L;
        progress = animatedValue;
    }
}
