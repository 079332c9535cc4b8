package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Empty callback; only returns Unit.
 */
@ComposeMarker
final class NoOpReset extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpReset INSTANCE = new NoOpReset();

    public NoOpReset() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
