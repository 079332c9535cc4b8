package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.m27;
import unnamed.sfj;

/**
 * Click action that sends the negated checked value captured at creation.
 */
@d6b
final class InvertedToggleLambda extends ci9<sfj> implements k27<sfj> {
    public final m27<? super Boolean, sfj> onToggle;
    public final boolean checked;

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so the action must be recreated when checked
        // changes.
        this.onToggle.U(Boolean.valueOf(!this.checked));
        return sfj.a;
    }

    public InvertedToggleLambda(m27<? super Boolean, sfj> onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
