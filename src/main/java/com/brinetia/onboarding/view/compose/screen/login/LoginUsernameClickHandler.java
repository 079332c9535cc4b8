package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Runs onClick only for the "login_username" tag. Every other tag does nothing.
 */
@d6b
final class LoginUsernameClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 onClick;

    @Override
    public final Object invoke(Object o) {
        String action = (String) o;
        Intrinsics.f(action, "action");
        if (Intrinsics.a(action, "login_username")) {
            onClick.invoke();
        }
        return Unit.a;
    }

    public LoginUsernameClickHandler(Function0 onClick) {
        super(1);
        this.onClick = onClick;
    }
}
