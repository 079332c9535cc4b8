package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.MutableState;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Text-change handler that feeds each new password value into the captured state.
 */
@d6b
final class PasswordUpdateHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MutableState password;

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        Intrinsics.f(s, "it");
        // The value goes to password.b exactly as typed, with no trimming or checks.
        password.b(s);
        return Unit.a;
    }

    public PasswordUpdateHandler(MutableState password) {
        super(1);
        this.password = password;
    }
}
