package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Stateless shared callback; invoking it only returns Unit.
 */
@Metadata
final class EmptyAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
