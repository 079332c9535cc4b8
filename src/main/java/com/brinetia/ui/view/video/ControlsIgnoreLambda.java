package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Shared no-op handler for a boolean controls event. A null Boolean throws while being unboxed.
 */
@ComposeMarker
final class ControlsIgnoreLambda extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public static final ControlsIgnoreLambda INSTANCE = new ControlsIgnoreLambda();

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.a;
    }

    public final void invoke(boolean it) {
    }

    public ControlsIgnoreLambda() {
        super(1);
    }
}
