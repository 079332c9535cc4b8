package com.brinetia.onboarding.view.compose.screen.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Its invoke does nothing and returns Unit.INSTANCE. Use the shared instance.
 */
final class WelcomeSkipAction extends Lambda implements Function0 {
    public static final WelcomeSkipAction instance;

    static {
        instance = new WelcomeSkipAction();
    }

    public WelcomeSkipAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
