package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Discards the string it receives. Being stateless, it shares one INSTANCE.
 */
@d6b
final class IgnoreErrorAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    public IgnoreErrorAction() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Intrinsics.f((String) obj, "it");
        return Unit.a;
    }
}
