/*
 * A single shared zero-argument callback that does nothing when invoked and returns Unit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpUpdate extends Lambda implements Function0 {
    public static final NoOpUpdate INSTANCE = new NoOpUpdate();

    public NoOpUpdate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
