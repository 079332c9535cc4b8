package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.m27;
import unnamed.sfj;

/**
 * Same negation as the boxed-Boolean toggle, but with a raw function type.
 */
@d6b
final class NegatedToggleAction extends ci9<sfj> implements k27<sfj> {
    public final m27 onToggle;
    public final boolean checked;

    @Override
    public final Object invoke() {
        // Passes the flipped flag from construction time; a stale instance reports a stale flip.
        this.onToggle.U(!this.checked);
        return sfj.a;
    }

    public NegatedToggleAction(m27 onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
