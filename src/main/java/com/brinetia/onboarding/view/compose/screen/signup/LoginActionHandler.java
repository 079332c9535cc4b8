package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * Routes a string action, and calls onLogin for the "login" action.
 */
@d6b
final class LoginActionHandler extends ci9<sfj> implements m27<String, sfj> {
    public final k27 onLogin;

    public LoginActionHandler(k27 onLogin) {
        super(1);
        this.onLogin = onLogin;
    }

    @Override
    public final Object U(Object actionArg) {
        String action = (String)actionArg;
        kv8.f(action, "action");
        // Any action that kv8.a does not match to "login" returns without doing anything.
        if(kv8.a(action, "login")) {
            this.onLogin.invoke();
        }

        return sfj.a;
    }
}
