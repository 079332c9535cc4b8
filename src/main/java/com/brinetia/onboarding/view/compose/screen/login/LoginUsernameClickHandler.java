/*
 * Filters action strings: onClick runs only when the action equals "login_username" exactly, case
 * included, and every other string is ignored; null is rejected with an exception.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoginUsernameClickHandler extends Lambda implements Function1 {
    public final Function0 onClick;

    @Override
    public final Object invoke(Object o) {
        String action = (String) o;
        Intrinsics.checkNotNullParameter(action, "action");
        // For example "Login_username" does not match, so nothing is called.
        if (Intrinsics.areEqual(action, "login_username")) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public LoginUsernameClickHandler(Function0 onClick) {
        super(1);
        this.onClick = onClick;
    }
}
