package com.brinetia.ui.view.progress;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.GraphicsLayerScope;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * graphicsLayer block that moves the layer horizontally according to the captured progress.
 */
@ComposeMarker
final class GraphicsLayerOffsetLambda extends FunctionBase<Unit> implements Function1<GraphicsLayerScope, Unit> {
    public final float $progress;

    public GraphicsLayerOffsetLambda(float f) {
        super(1);
        this.$progress = f;
    }

    @Override
    public final Object invoke(Object receiver) {
        GraphicsLayerScope layerScope = (GraphicsLayerScope) receiver;
        Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
        // The offset falls linearly: progress 0 gives 2, 0.5 gives 0, and 1 gives -2, before toPx
        // converts it.
        layerScope.setTranslationX(layerScope.toPx(2 - (this.$progress * 4.0f)));
        return Unit.INSTANCE;
    }
}
