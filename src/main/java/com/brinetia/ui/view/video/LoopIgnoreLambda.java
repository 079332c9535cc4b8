/*
 * A shared Boolean handler that discards its value. The wrapper unboxes first, so a null argument
 * throws NullPointerException.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class LoopIgnoreLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final LoopIgnoreLambda INSTANCE = new LoopIgnoreLambda();

    @Override
    public Unit invoke(Boolean value) {
        invoke(value.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
    }

    public LoopIgnoreLambda() {
        super(1);
    }
}
