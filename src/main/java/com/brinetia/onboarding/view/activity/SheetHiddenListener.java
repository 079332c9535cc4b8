package com.brinetia.onboarding.view.activity;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.m27;
import unnamed.tfb;

/**
 * Accepts every sheet state change and runs the callback when the sheet becomes hidden.
 */
@d6b
final class SheetHiddenListener extends ci9<Boolean> implements m27<tfb, Boolean> {
    public final /* synthetic */ k27 onHidden;

    public SheetHiddenListener(k27 onHidden) {
        super(1);
        this.onHidden = onHidden;
    }

    @Override
    public final Object U(Object p0) {
        tfb nextState = (tfb) p0;
        kv8.f(nextState, "nextState");
        if (nextState == tfb.Hidden) {
            this.onHidden.invoke();
        }
        // Returning true for every state means no state change is ever refused, including Hidden
        // after the callback has run.
        return Boolean.TRUE;
    }
}
