package com.brinetia.ui.view.animated;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;

/**
 * Click action for semantics; it returns TRUE to report that the action was handled.
 */
@LambdaMetadata
final class BooleanInvokeLambda extends FunctionBase<Boolean> implements Function0<Boolean> {
    public final Function0 action;

    public BooleanInvokeLambda(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        // The result is always true, even if the wrapped action does nothing.
        return Boolean.TRUE;
    }
}
