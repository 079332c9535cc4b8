package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Unit;

final class NoOpDismissAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * A shared Function0 that takes no action, used as a dismiss placeholder.
     */
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    public NoOpDismissAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
