package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless action that takes no arguments and does nothing. Reuse the shared INSTANCE instead of
 * creating new copies.
 */
@d6b
final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.a;
    }
}
