package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.GraphicsLayerScope;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Shared graphics-layer block that changes nothing on the scope. It only rejects a null argument.
 */
@ComposeMarker
final class ModifierLambda extends FunctionBase<Unit> implements Function1<GraphicsLayerScope, Unit> {
    public static final ModifierLambda INSTANCE = new ModifierLambda();

    @Override
    public final Unit invoke(GraphicsLayerScope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.a;
    }

    public ModifierLambda() {
        super(1);
    }
}
