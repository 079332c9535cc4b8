/*
 * Composes SocialLoginComposables.socialLoginLambda inside ThemeSurface under restart group
 * 18207514, then passes a new LoginStyledTextContent holding the same flags to the scope W
 * returns, if there is one.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class LoginStyledTextContent extends Lambda implements Function2 {
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags with bit 0 set, e.g. 8 gives 9; this value both feeds the branch below and
        // is stored in the replacement instance.
        int i = changedFlags | 1;
        androidx.compose.runtime.Composer restart = composer.startRestartGroup(18207514);
        if (i == 0 && restart.A()) {
            restart.p();
        } else {
            Function3 composableLambda = androidx.compose.runtime.ComposerKt.a_5;
            com.brinetia.ui.style.AppStyleComponents.ThemeSurface(false, SocialLoginComposables.socialLoginLambda, restart, 48, 1);
        }
        ScopeUpdateScope scope = restart.W();
        // A null scope gets no new instance.
        if (scope != null) {
            scope.a_4 = new LoginStyledTextContent(i);
        }
        return Unit.INSTANCE;
    }

    public LoginStyledTextContent(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}
