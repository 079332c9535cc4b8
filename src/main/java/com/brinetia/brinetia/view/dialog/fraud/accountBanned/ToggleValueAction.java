package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.fvb;
import unnamed.k27;
import unnamed.sfj;

/**
 * Flips a boolean state holder on each call, for example to show or hide a section.
 */
@d6b
final class ToggleValueAction extends ci9<sfj> implements k27<sfj> {
    public final fvb state;

    ToggleValueAction(fvb state) {
        super(0);
        this.state = state;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        fvb state = this.state;
        // The value read is cast to Boolean, so the state must hold one.
        state.b(!((Boolean) state.getValue()).booleanValue());
        return sfj.a;
    }
}
