package com.brinetia.ui.time;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.MutableValueState;
import unnamed.Unit;

/**
 * Writes the received time value into the time state.
 */
@ComposeMarker
final class ElapsedTimeSetter extends FunctionBase<Unit> implements Function1<Long, Unit> {

    public final MutableValueState timeState;

    @Override
    public final Object invoke(final Object obj) {
        // Any Number is accepted and widened to long, so an Integer 5 is stored as 5L.
        long value = ((Number) obj).longValue();
        this.timeState.setValue(value);
        return Unit.INSTANCE;
    }

    public ElapsedTimeSetter(final MutableValueState state) {
        super(1);
        this.timeState = state;
    }
}
