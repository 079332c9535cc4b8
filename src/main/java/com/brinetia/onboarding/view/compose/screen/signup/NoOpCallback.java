package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Does nothing and returns sfj.a. Use the shared instance rather than building new ones.
 */
@d6b
final class NoOpCallback extends ci9<sfj> implements k27<sfj> {
    public static final NoOpCallback instance;

    static {
        instance = new NoOpCallback();
    }

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return sfj.a;
    }
}
