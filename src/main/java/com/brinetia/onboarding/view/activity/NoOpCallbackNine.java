package com.brinetia.onboarding.view.activity;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Shared stateless callback that does nothing. Reuse INSTANCE instead of allocating new copies.
 */
@d6b
final class NoOpCallbackNine extends ci9<sfj> implements k27<sfj> {
    public static final NoOpCallbackNine INSTANCE = new NoOpCallbackNine();

    public NoOpCallbackNine() {
        super(0);
    }

    @Override // unnamed.k27
    public final Object invoke() {
        return sfj.a;
    }
}
