package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Shared empty callback; invoking it only returns Unit.
 */
@ComposeMarker
final class NoOpUpdate extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpUpdate INSTANCE = new NoOpUpdate();

    public NoOpUpdate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
