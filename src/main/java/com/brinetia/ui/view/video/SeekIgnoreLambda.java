package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Shared no-op handler for a boolean seek event. A null Boolean throws while being unboxed.
 */
@ComposeMarker
final class SeekIgnoreLambda extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public static final SeekIgnoreLambda INSTANCE = new SeekIgnoreLambda();

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.a;
    }

    public final void invoke(boolean it) {
    }

    public SeekIgnoreLambda() {
        super(1);
    }
}
