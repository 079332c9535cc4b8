package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Does nothing and returns Unit.
 */
@ComposeMarker
final class NoOpClose extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpClose INSTANCE = new NoOpClose();

    public NoOpClose() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
