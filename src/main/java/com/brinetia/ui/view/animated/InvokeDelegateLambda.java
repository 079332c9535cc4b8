package com.brinetia.ui.view.animated;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * Adapts any Function0 into a Unit-returning callback; the wrapped result is discarded.
 */
@LambdaMetadata
final class InvokeDelegateLambda extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0 action;

    public InvokeDelegateLambda(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
