/*
 * Wraps another zero-argument function and calls it once per invocation, returning Unit whatever
 * the wrapped function returned.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForwardClickAction2 extends Lambda implements Function0 {
    public final Function0 onClick;

    @Override // unnamed.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public ForwardClickAction2(Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }
}
