/*
 * A graphics-layer block that shifts content horizontally in proportion to a captured progress
 * value, scaled by the layer's density. The argument must be a non-null GraphicsLayerScope.
 */
package com.brinetia.ui.view.progress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class GraphicsLayerOffsetLambda extends Lambda implements Function1 {
    public final float $progress;

    public GraphicsLayerOffsetLambda(float progress) {
        super(1);
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object receiver) {
        GraphicsLayerScope layerScope = (GraphicsLayerScope) receiver;
        Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
        // translationX = density * (2 - 4 * progress). At density 3, progress 0 gives 6, progress
        // 0.5 gives 0 and progress 1 gives -6.
        layerScope.setTranslationX(layerScope.getDensity() * (2 - (this.$progress * 4.0f)));
        return Unit.INSTANCE;
    }
}
