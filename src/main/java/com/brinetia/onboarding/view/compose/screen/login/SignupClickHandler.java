package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Filters action tags so that only the signup tag reaches onSignupClick.
 */
@d6b
final class SignupClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 onSignupClick;

    @Override
    public final Object invoke(Object o) {
        String action = (String) o;
        Intrinsics.f(action, "action");
        // Any tag other than "signup" returns without calling anything.
        if (Intrinsics.a(action, "signup")) {
            onSignupClick.invoke();
        }
        return Unit.a;
    }

    public SignupClickHandler(Function0 onSignupClick) {
        super(1);
        this.onSignupClick = onSignupClick;
    }
}
