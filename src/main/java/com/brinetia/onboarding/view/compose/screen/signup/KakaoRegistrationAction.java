/*
 * A shared zero-argument callback whose invoke does nothing and returns Unit; reuse INSTANCE
 * rather than constructing new ones.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KakaoRegistrationAction extends Lambda implements Function0 {
    public static final KakaoRegistrationAction INSTANCE = new KakaoRegistrationAction();

    public KakaoRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
