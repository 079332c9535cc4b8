package com.brinetia.ui.time;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.MutableValueState;
import unnamed.Unit;

/**
 * Toggle callback used when flipping timer state.
 */
@ComposeMarker
final class TimerToggleAction extends FunctionBase<Unit> implements Function0<Unit> {

    public final MutableValueState runningState;

    @Override
    public final Object invoke() {
        MutableValueState runningState = this.runningState;
        // The flag is read when the action runs, not when it is built, so each run flips the
        // current value. True becomes false.
        runningState.setValue(!CountdownState.readFlag(runningState));
        return Unit.INSTANCE;
    }

    public TimerToggleAction(final MutableValueState state) {
        super(0);
        this.runningState = state;
    }
}
