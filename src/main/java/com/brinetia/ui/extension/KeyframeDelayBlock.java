/*
 * Keyframes configuration block that sets the spec's delay in milliseconds to frameDelay, which
 * the constructor sets to 0.
 */
package com.brinetia.ui.extension;

import androidx.compose.animation.core.KeyframesSpec;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class KeyframeDelayBlock extends Lambda implements Function1 {
    /**
     * Delay passed to setDelayMillis on every invocation; it is fixed at construction.
     */
    public final int frameDelay;

    @Override
    public final Object invoke(Object o) {
        KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) o;
        Intrinsics.f(keyframes, "$this$keyframes");
        keyframes.setDelayMillis(this.frameDelay);
        return Unit.INSTANCE;
    }

    public KeyframeDelayBlock() {
        super(1);
        frameDelay = 0;
    }
}
