package com.brinetia.onboarding.view.compose.screen.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Its invoke does nothing and returns Unit.INSTANCE. Use the shared instance.
 */
final class WelcomeNoOpAction extends Lambda implements Function0 {
    public static final WelcomeNoOpAction instance;

    static {
        instance = new WelcomeNoOpAction();
    }

    public WelcomeNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
