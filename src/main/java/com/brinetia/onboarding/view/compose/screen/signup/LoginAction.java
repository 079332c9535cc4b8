package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Callback that does nothing and returns Unit; use the shared INSTANCE.
 */
@ComposeMarker
final class LoginAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final LoginAction INSTANCE = new LoginAction();

    public LoginAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
