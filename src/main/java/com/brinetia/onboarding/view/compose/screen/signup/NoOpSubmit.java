package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Callback that does nothing; INSTANCE is shared by all callers.
 */
@ComposeMarker
final class NoOpSubmit extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpSubmit INSTANCE = new NoOpSubmit();

    public NoOpSubmit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
