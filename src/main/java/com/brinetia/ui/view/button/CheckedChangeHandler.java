package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.MutableState;
import unnamed.ToggleController;
import unnamed.Unit;

@ComposeMarker
final class CheckedChangeHandler extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public final ToggleController controller;
    public final Function1 onToggle;
    public final MutableState toggleState;

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        // The incoming Boolean is only unboxed (null throws) and otherwise unused; the values come
        // from controller. State is written before onToggle runs.
        toggleState.b(controller.c());
        onToggle.invoke(controller.b());
        return Unit.a;
    }

    public CheckedChangeHandler(ToggleController fc, Function1 m, MutableState fvb1) {
        super(1);
        controller = fc;
        onToggle = m;
        toggleState = fvb1;
    }
}
