/*
 * A shared zero-argument callback whose invoke has no effect and returns Unit; reuse the single
 * INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoogleRegistrationAction extends Lambda implements Function0 {
    public static final GoogleRegistrationAction INSTANCE = new GoogleRegistrationAction();

    public GoogleRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
