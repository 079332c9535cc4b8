/*
 * Wraps another zero-argument callback. Invoking it calls the wrapped action once, discards that
 * action's result and returns Unit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InvokeCallbackAction extends Lambda implements Function0 {
    public final Function0 action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackAction(Function0 action) {
        super(0);
        this.action = action;
    }
}
