/*
 * A shared zero-argument callback that does nothing when invoked and returns Unit, exposed through
 * INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpReset extends Lambda implements Function0 {
    public static final NoOpReset INSTANCE = new NoOpReset();

    public NoOpReset() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
