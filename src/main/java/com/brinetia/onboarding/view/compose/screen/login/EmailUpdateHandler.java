package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.MutableState;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Text-change handler that feeds each new email value into the captured state.
 */
@d6b
final class EmailUpdateHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MutableState email;

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        Intrinsics.f(s, "it");
        // The value goes to email.b exactly as typed, with no trimming or checks.
        email.b(s);
        return Unit.a;
    }

    public EmailUpdateHandler(MutableState email) {
        super(1);
        this.email = email;
    }
}
