package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Returns Unit and does nothing else.
 */
@ComposeMarker
final class NoOpBack extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpBack INSTANCE = new NoOpBack();

    public NoOpBack() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
