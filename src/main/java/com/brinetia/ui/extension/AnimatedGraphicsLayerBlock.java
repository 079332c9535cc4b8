/*
 * Graphics-layer block that, each time it runs, reads the current value of an infinite-transition
 * animated state and passes it to the layer scope as a float. It then sets the layer's X and Y
 * translation from two values both derived from startOffset.
 */
package com.brinetia.ui.extension;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

final class AnimatedGraphicsLayerBlock extends Lambda implements Function1 {
    /**
     * Packed offset from which both translations are computed; the constructor sets it to 0L.
     */
    public final long startOffset;
    /**
     * Read inside invoke rather than at construction, so each call sees the animation's current
     * value, which is unboxed through Number to a float.
     */
    public final State progress;

    @Override
    public final Object invoke(Object o) {
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) o;
        Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.l(((Number) this.progress.getValue()).floatValue());
        graphicsLayer.setTranslationX(graphicsLayer.r0(DpOffset.a(this.startOffset)));
        graphicsLayer.setTranslationY(graphicsLayer.r0(DpOffset.b(this.startOffset)));
        return Unit.INSTANCE;
    }

    public AnimatedGraphicsLayerBlock(androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animatedValue) {
        super(1);
        startOffset = 0L;
        progress = animatedValue;
    }
}
