package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Adapts onClick to a Unit-returning Function0. It returns Unit whatever onClick returns.
 */
@ComposeMarker
final class ClickForwardingAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.a;
    }

    public ClickForwardingAction(Function0 k) {
        super(0);
        onClick = k;
    }
}
