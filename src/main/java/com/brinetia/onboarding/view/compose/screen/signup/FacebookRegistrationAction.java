package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Stateless callback that returns Unit without side effects; callers reuse INSTANCE.
 */
@ComposeMarker
final class FacebookRegistrationAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final FacebookRegistrationAction INSTANCE = new FacebookRegistrationAction();

    public FacebookRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
