package com.brinetia.ui.view.button;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.m27;
import unnamed.sfj;

/**
 * Stores the inverse of the captured enabled flag in the state holder.
 */
@d6b
final class InteractionToggle extends ci9<sfj> implements k27<sfj> {
    public final m27 $stateHolder;
    public final boolean $enabled;

    public InteractionToggle(m27 stateHolder, boolean enabled) {
        super(0);
        this.$stateHolder = stateHolder;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The value comes from the captured flag, not from the holder's current value, so repeated
        // calls set the same value.
        this.$stateHolder.U(!this.$enabled);
        return sfj.a;
    }
}
