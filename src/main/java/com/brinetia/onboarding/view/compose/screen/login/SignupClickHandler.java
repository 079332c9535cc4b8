/*
 * Calls onSignupClick only when the incoming action string equals "signup" exactly; any other
 * action, such as "support" or "login_username" handled by sibling classes, is ignored.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SignupClickHandler extends Lambda implements Function1 {
    public final Function0 onSignupClick;

    @Override
    public final Object invoke(Object o) {
        String action = (String) o;
        // A null action throws here instead of being ignored.
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, "signup")) {
            onSignupClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public SignupClickHandler(Function0 onSignupClick) {
        super(1);
        this.onSignupClick = onSignupClick;
    }
}
