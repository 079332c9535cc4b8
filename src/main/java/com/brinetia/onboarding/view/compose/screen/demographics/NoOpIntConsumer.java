package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

final class NoOpIntConsumer extends FunctionBase<Unit> implements Function1<Integer, Unit> {
    /**
     * A shared Int callback that ignores its argument. The unbox still fails if the argument is
     * null.
     */
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object U(Object obj) {
        ((Number) obj).intValue();
        return Unit.a;
    }
}
