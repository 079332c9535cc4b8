package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Empty callback returning Unit; INSTANCE is the one copy every caller shares.
 */
@ComposeMarker
final class KakaoRegistrationAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final KakaoRegistrationAction INSTANCE = new KakaoRegistrationAction();

    public KakaoRegistrationAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
