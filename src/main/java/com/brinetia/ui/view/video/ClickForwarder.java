package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Unit;

@ComposeMarker
final class ClickForwarder extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0<Unit> $action;

    @Override
    public final Unit invoke() {
        this.$action.invoke();
        return Unit.a;
    }

    public ClickForwarder(Function0<Unit> action) {
        super(0);
        this.$action = action;
    }
}
