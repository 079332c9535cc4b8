package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Runs the wrapped callback on every invoke. Its result is dropped and Unit is returned.
 */
@ComposeMarker
final class InvokeCallbackAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0 action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackAction(Function0 action) {
        super(0);
        this.action = action;
    }
}
