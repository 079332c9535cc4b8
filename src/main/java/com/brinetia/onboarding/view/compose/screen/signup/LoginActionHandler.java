/*
 * Adapts a one-argument action callback onto a no-argument login callback: invoke casts its
 * argument to String, rejects null through Intrinsics.checkNotNullParameter, and calls onLogin
 * only when the string equals "login".
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoginActionHandler extends Lambda implements Function1 {
    public final Function0 onLogin;

    public LoginActionHandler(Function0 onLogin) {
        super(1);
        this.onLogin = onLogin;
    }

    @Override
    public final Object invoke(Object actionArg) {
        // A non-String argument fails this cast with ClassCastException before the null check is
        // reached.
        String action = (String)actionArg;
        Intrinsics.checkNotNullParameter(action, "action");
        // Any action that Intrinsics.a does not match to "login" returns without doing anything.
        if(Intrinsics.areEqual(action, "login")) {
            this.onLogin.invoke();
        }

        return Unit.INSTANCE;
    }
}
