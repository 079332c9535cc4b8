package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;
import unnamed.dte;

/**
 * Restart lambda for the themed social-login preview that holds only its flags.
 */
@d6b
final class LoginStyledTextContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // i always has bit 0 set, whatever value changedFlags holds.
        int i = changedFlags | 1;
        androidx.compose.runtime.f restart = composer.k(18207514);
        if (i == 0 && restart.A()) {
            restart.p();
        } else {
            Function3 composableLambda = androidx.compose.runtime.p0.a_5;
            com.brinetia.ui.style.AppStyleComponents.ThemeSurface(false, SocialLoginComposables.socialLoginLambda, restart, 48, 1);
        }
        dte scope = restart.W();
        // If restart.W() returns null, nothing is stored. Otherwise a fresh instance carrying i is
        // put on the scope.
        if (scope != null) {
            scope.a_4 = new LoginStyledTextContent(i);
        }
        return Unit.a;
    }

    public LoginStyledTextContent(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}
