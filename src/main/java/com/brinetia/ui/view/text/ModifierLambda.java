/*
 * Supplies a graphics-layer block that only checks that its scope is not null and returns Unit,
 * setting no layer property.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ModifierLambda extends Lambda<Unit> implements Function1<GraphicsLayerScope, Unit> {
    /**
     * It holds no state, so this one shared instance can be reused instead of allocating a new
     * block.
     */
    public static final ModifierLambda INSTANCE = new ModifierLambda();

    @Override
    public final Unit invoke(GraphicsLayerScope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public ModifierLambda() {
        super(1);
    }
}
