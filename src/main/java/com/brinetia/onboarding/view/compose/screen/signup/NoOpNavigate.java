package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Empty callback; invoking it only returns Unit.
 */
@ComposeMarker
final class NoOpNavigate extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpNavigate INSTANCE = new NoOpNavigate();

    public NoOpNavigate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
