package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Shared Function1 for String callbacks that must accept a value and do nothing.
 */
@d6b
final class NoOpStringAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringAction INSTANCE = new NoOpStringAction();

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to String, so a value of any other type fails here.
        Intrinsics.f((String) o, "it");
        return Unit.a;
    }

    public NoOpStringAction() {
        super(1);
    }
}
