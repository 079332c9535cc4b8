package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Adapter that forwards to onClick and always returns Unit.
 */
@Metadata
final class InvokeCallbackAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackAction(Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }
}
