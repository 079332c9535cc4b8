package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Does nothing and returns Unit.INSTANCE. Use the shared instance rather than building new ones.
 */
final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback instance;

    static {
        instance = new NoOpCallback();
    }

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
