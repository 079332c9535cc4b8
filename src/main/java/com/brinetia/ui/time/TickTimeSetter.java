package com.brinetia.ui.time;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.MutableValueState;
import unnamed.Unit;

/**
 * Writes emitted tick values into the mutable time state.
 */
@ComposeMarker
final class TickTimeSetter extends FunctionBase<Unit> implements Function1<Long, Unit> {

    public final MutableValueState timeState;

    @Override
    public final Object invoke(final Object obj) {
        // Any Number is widened to long before being stored, so 3 becomes 3L.
        long value = ((Number) obj).longValue();
        this.timeState.setValue(value);
        return Unit.INSTANCE;
    }

    public TickTimeSetter(final MutableValueState state) {
        super(1);
        this.timeState = state;
    }
}
