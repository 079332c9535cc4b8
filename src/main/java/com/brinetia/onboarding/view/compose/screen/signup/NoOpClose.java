/*
 * A single reusable zero-argument callback whose invoke leaves everything unchanged and returns
 * Unit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpClose extends Lambda implements Function0 {
    public static final NoOpClose INSTANCE = new NoOpClose();

    public NoOpClose() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
