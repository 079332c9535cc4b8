package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Wraps a no-argument callback so it can be passed where a Unit-returning action is expected.
 */
@Metadata
final class ForwardingAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0 onAction;

    public ForwardingAction(Function0 function0) {
        super(0);
        this.onAction = function0;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
