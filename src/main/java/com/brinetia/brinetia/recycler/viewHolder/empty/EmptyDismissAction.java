package com.brinetia.brinetia.recycler.viewHolder.empty;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Placeholder dismiss action that does nothing, used by the hidden default state.
 */
@Metadata
final class EmptyDismissAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * One shared instance, because it carries no state.
     */
    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
