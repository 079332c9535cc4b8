package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

final class NoOpIntReceiver extends FunctionBase<Unit> implements Function1<Integer, Unit> {
    /**
     * Use INSTANCE; the class keeps no state, so one shared object is enough.
     */
    public static final NoOpIntReceiver INSTANCE = new NoOpIntReceiver();

    public NoOpIntReceiver() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object U(Object obj) {
        ((Number) obj).intValue();
        return Unit.a;
    }
}
