package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Does nothing and returns Unit.INSTANCE. Use the shared instance rather than building new ones.
 */
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance;

    static {
        instance = new NoOpAction();
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
