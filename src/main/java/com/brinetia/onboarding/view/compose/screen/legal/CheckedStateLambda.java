package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.fvb;
import unnamed.m27;
import unnamed.sfj;

/**
 * Function that writes a checkbox's new value into the captured state holder.
 */
@d6b
final class CheckedStateLambda extends ci9<sfj> implements m27<Boolean, sfj> {
    public final fvb checkedState;

    @Override
    public final Object U(Object arg) {
        boolean checked = ((Boolean) arg).booleanValue();
        // Writes the value exactly as received, with no toggling, so the caller decides whether it
        // flips.
        this.checkedState.b(checked);
        return sfj.a;
    }

    public CheckedStateLambda(fvb checkedState) {
        super(1);
        this.checkedState = checkedState;
    }
}
