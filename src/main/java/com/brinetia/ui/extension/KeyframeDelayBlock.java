package com.brinetia.ui.extension;

import unnamed.cf9;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class KeyframeDelayBlock extends Lambda implements Function1 {
    public final int frameDelay;

    @Override
    public final Object invoke(Object o) {
        cf9.b keyframes = (cf9.b) o;
        Intrinsics.f(keyframes, "$this$keyframes");
        // The delay is always zero, so keyframes start with no offset.
        keyframes.a = this.frameDelay;
        return Unit.INSTANCE;
    }

    public KeyframeDelayBlock() {
        super(1);
        frameDelay = 0;
    }
}
