package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Its invoke does nothing and returns sfj.a. Use the shared instance.
 */
@d6b
final class WelcomeSkipAction extends ci9<sfj> implements k27<sfj> {
    public static final WelcomeSkipAction instance;

    static {
        instance = new WelcomeSkipAction();
    }

    public WelcomeSkipAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return sfj.a;
    }
}
