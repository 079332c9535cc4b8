/*
 * Wraps a Function0 so that invoking it runs $action and then returns Boolean.TRUE, ignoring
 * $action's own result; an exception from $action propagates instead.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InvokeAndReturnTrue extends Lambda implements Function0 {
    public final Function0 $action;

    public InvokeAndReturnTrue(Function0 action) {
        super(0);
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Boolean.TRUE;
    }
}
