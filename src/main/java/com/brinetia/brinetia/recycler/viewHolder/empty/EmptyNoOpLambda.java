package com.brinetia.brinetia.recycler.viewHolder.empty;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Placeholder action that does nothing, used by the hidden default state.
 */
@Metadata
final class EmptyNoOpLambda extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * One shared instance, because it holds no state.
     */
    public static final EmptyNoOpLambda INSTANCE = new EmptyNoOpLambda();

    public EmptyNoOpLambda() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
