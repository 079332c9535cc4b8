package com.brinetia.ui.view.bottomsheet;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Callback that does nothing and returns Unit.
 */
@ComposeMarker
final class NoOpAction extends FunctionBase<Unit> implements Function0<Unit> {
    @Override
    public final Object invoke() {
        return Unit.a;
    }

    protected NoOpAction() {
        super(0);
    }
}
