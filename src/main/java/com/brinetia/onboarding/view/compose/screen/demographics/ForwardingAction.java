/*
 * Wraps a Function0 and calls it once per invocation. It returns Unit instead of whatever the
 * wrapped action returns.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForwardingAction extends Lambda implements Function0 {
    public final Function0 onAction;

    public ForwardingAction(Function0 onAction) {
        super(0);
        this.onAction = onAction;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
