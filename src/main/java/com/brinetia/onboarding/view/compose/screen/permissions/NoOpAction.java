package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Shared callback that does nothing, usable wherever an action is required.
 */
@Metadata
final class NoOpAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
