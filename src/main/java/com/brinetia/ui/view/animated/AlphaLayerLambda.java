/*
 * Graphics-layer block that reads the current value of a held animation state and writes it as the
 * layer's alpha each time the layer block runs. AnimatedContainerLambda builds and remembers it
 * around the float it animates.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

final class AlphaLayerLambda extends Lambda implements Function1 {
    public final State alpha;

    public AlphaLayerLambda(androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animation) {
        super(1);
        this.alpha = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.setAlpha(((Number) alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
