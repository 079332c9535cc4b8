package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Shared no-op handler for a boolean loop event. A null Boolean throws while being unboxed.
 */
@ComposeMarker
final class LoopIgnoreLambda extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public static final LoopIgnoreLambda INSTANCE = new LoopIgnoreLambda();

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.a;
    }

    public final void invoke(boolean it) {
    }

    public LoopIgnoreLambda() {
        super(1);
    }
}
