/*
 * A single shared zero-argument callback that, when invoked, has no effect and simply returns
 * Unit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginAction extends Lambda implements Function0 {
    public static final LoginAction INSTANCE = new LoginAction();

    public LoginAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
