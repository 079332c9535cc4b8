/*
 * A shared zero-argument callback that does nothing when invoked except return Unit; use INSTANCE
 * rather than new copies.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FacebookRegistrationAction extends Lambda implements Function0 {
    public static final FacebookRegistrationAction INSTANCE = new FacebookRegistrationAction();

    public FacebookRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
