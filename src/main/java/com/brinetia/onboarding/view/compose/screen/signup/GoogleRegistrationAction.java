package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Shared callback that does nothing and returns Unit; the single INSTANCE serves every caller.
 */
@ComposeMarker
final class GoogleRegistrationAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final GoogleRegistrationAction INSTANCE = new GoogleRegistrationAction();

    public GoogleRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
