/*
 * Stateless graphics-layer block shared through its single INSTANCE. Each invocation casts the
 * argument to GraphicsLayerScope and passes the scope's r0 of 24 to its v method, and changes
 * nothing else.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
final class GraphicsLayerBlock extends Lambda<Unit> implements Function1 {
    /**
     * It captures no state, so one instance serves every caller, including the image in
     * BoostedPayoutContent.
     */
    public static final GraphicsLayerBlock INSTANCE = new GraphicsLayerBlock();

    @Override
    public final Object invoke(Object layerArg) {
        GraphicsLayerScope scope = (GraphicsLayerScope) layerArg;
        Intrinsics.f(scope, "$this$graphicsLayer");
        scope.v(scope.r0(24));
        return Unit.INSTANCE;
    }

    public GraphicsLayerBlock() {
        super(1);
    }
}
