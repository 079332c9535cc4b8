package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless dismiss handler that does nothing. Reuse the shared INSTANCE.
 */
@d6b
final class NoOpDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    public NoOpDismissAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
