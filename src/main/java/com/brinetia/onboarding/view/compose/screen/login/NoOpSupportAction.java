package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless support handler that does nothing. Reuse the shared INSTANCE.
 */
@d6b
final class NoOpSupportAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpSupportAction INSTANCE = new NoOpSupportAction();

    public NoOpSupportAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
