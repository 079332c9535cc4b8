/*
 * A shared zero-argument callback that performs nothing on invoke and returns Unit; use its
 * INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpBack extends Lambda implements Function0 {
    public static final NoOpBack INSTANCE = new NoOpBack();

    public NoOpBack() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
