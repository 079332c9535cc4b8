package com.brinetia.brinetia.recycler.viewHolder.empty;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Empty action used as a placeholder callback in the default visible state.
 */
@Metadata
final class NoOpAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * A single shared instance, since it holds no state.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
