package com.brinetia.ui.view.animated;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.LambdaMetadata;
import unnamed.LayerScope;
import unnamed.State;
import unnamed.Unit;

/**
 * graphicsLayer block that reads the animated value each time the layer updates, not once at
 * composition.
 */
@LambdaMetadata
final class AlphaLayerLambda extends FunctionBase<Unit> implements Function1<LayerScope, Unit> {
    public final State alpha;

    public AlphaLayerLambda(androidx.compose.animation.core.s.a animation) {
        super(1);
        this.alpha = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope graphicsLayer = (LayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // Reading State inside the layer block lets changes redraw the layer without recomposing.
        graphicsLayer.setLayerValue(((Number) alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
