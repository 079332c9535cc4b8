package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Its invoke does nothing and returns sfj.a. Use the shared instance.
 */
@d6b
final class WelcomeNoOpAction extends ci9<sfj> implements k27<sfj> {
    public static final WelcomeNoOpAction instance;

    static {
        instance = new WelcomeNoOpAction();
    }

    public WelcomeNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return sfj.a;
    }
}
