package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Shared empty callback returning Unit.
 */
@ComposeMarker
final class NoOpToggle extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpToggle INSTANCE = new NoOpToggle();

    public NoOpToggle() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
