/*
 * Zero-argument action that flips the Boolean in runningState, so true becomes false and false
 * becomes true. The value must be a non-null Boolean, because it is cast and unboxed before
 * negation.
 */
package com.brinetia.ui.time;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Toggle callback used when flipping timer state.
 */
final class TimerToggleAction extends Lambda implements Function0 {

    public final MutableState runningState;

    @Override
    public final Object invoke() {
        MutableState runningState = this.runningState;
        runningState.setValue(!((Boolean) runningState.getValue()));
        return Unit.INSTANCE;
    }

    public TimerToggleAction(final MutableState state) {
        super(0);
        this.runningState = state;
    }
}
