package com.brinetia.brinetia.recycler.viewHolder.empty;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Empty callback used as the second placeholder action in the default visible state.
 */
@Metadata
final class NoOpCallback extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Shared instance; it carries no state.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
