/*
 * A shared zero-argument callback whose invoke changes nothing and returns Unit; use INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpToggle extends Lambda implements Function0 {
    public static final NoOpToggle INSTANCE = new NoOpToggle();

    public NoOpToggle() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
