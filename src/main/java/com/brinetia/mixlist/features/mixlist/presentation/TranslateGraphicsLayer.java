/*
 * A shared graphics-layer block that sets the layer's translation to 100 converted through the
 * scope's toPx, so the shift is the same on every call. The scope must not be null.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
final class TranslateGraphicsLayer extends Lambda implements Function1 {
    public static final TranslateGraphicsLayer INSTANCE = new TranslateGraphicsLayer();

    public TranslateGraphicsLayer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setTranslation(graphicsLayerScope.toPx(100));
        return Unit.INSTANCE;
    }
}
