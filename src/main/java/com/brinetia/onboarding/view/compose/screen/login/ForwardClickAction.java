/*
 * Adapts a captured no-argument callback: invoking it calls onClick once and returns Unit, so any
 * result onClick gives is dropped.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForwardClickAction extends Lambda implements Function0 {
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public ForwardClickAction(Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }
}
