package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Unit;

final class NoOpAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * A shared instance of a Function0 that takes no action, used as a placeholder callback.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
