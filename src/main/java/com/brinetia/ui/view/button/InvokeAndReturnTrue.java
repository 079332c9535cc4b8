package com.brinetia.ui.view.button;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

/**
 * Wraps an action so that it can be used where a Boolean result is expected, and always reports it
 * as handled.
 */
@d6b
final class InvokeAndReturnTrue extends ci9<Boolean> implements k27<Boolean> {
    public final k27 $action;

    public InvokeAndReturnTrue(k27 action) {
        super(0);
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Boolean.TRUE;
    }
}
