package com.brinetia.ui.extension;

import unnamed.cf9;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

@d6b
final class KeyframeDelayBlock extends ci9<sfj> implements m27<cf9.b<Float>, sfj> {
    public final int frameDelay;

    @Override
    public final Object U(Object o) {
        cf9.b keyframes = (cf9.b) o;
        kv8.f(keyframes, "$this$keyframes");
        // The delay is always zero, so keyframes start with no offset.
        keyframes.a = this.frameDelay;
        return sfj.a;
    }

    public KeyframeDelayBlock() {
        super(1);
        frameDelay = 0;
    }
}
