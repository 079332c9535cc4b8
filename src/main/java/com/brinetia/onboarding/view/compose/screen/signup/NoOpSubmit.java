/*
 * A reusable zero-argument callback that performs no action on invoke and returns Unit via
 * INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpSubmit extends Lambda implements Function0 {
    public static final NoOpSubmit INSTANCE = new NoOpSubmit();

    public NoOpSubmit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
