package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.m27;
import unnamed.sfj;

/**
 * Click action that reports the opposite of the checked value captured at creation time.
 */
@d6b
final class NegatedToggleLambda extends ci9<sfj> implements k27<sfj> {
    public final m27<? super Boolean, sfj> onToggle;
    public final boolean checked;

    @Override
    public final Object invoke() {
        // Uses the captured value, not live state, so the lambda must be rebuilt whenever checked
        // changes.
        this.onToggle.U(Boolean.valueOf(!this.checked));
        return sfj.a;
    }

    public NegatedToggleLambda(m27<? super Boolean, sfj> onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
