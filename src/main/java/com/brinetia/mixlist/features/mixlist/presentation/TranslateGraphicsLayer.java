package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.GraphicsLayerScope;
import unnamed.Intrinsics;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class TranslateGraphicsLayer extends FunctionBase implements Function1 {
    public static final TranslateGraphicsLayer INSTANCE = new TranslateGraphicsLayer();

    public TranslateGraphicsLayer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The value is converted with toPx, so the shift in pixels depends on screen density.
        graphicsLayerScope.setTranslation(graphicsLayerScope.toPx(100));
        return Unit.INSTANCE;
    }
}
