package com.brinetia.ui.view.scroll;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.MutableIntState;
import unnamed.Unit;

/**
 * Writes a picked value straight into the shared int state; there is no range check, so any
 * integer is stored.
 */
@Metadata
final class ScrollPositionLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MutableIntState state;

    @Override
    public final Object invoke(Object arg) {
        int intValue = ((Number) arg).intValue();
        state.setIntValue(intValue);
        return Unit.INSTANCE;
    }

    public ScrollPositionLambda(MutableIntState state) {
        super(1);
        this.state = state;
    }
}
