package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Shared Function0 for callers that must supply a callback but need no action.
 */
@d6b
final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
