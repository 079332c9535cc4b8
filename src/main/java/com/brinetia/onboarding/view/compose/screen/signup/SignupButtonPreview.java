package com.brinetia.onboarding.view.compose.screen.signup;

import com.brinetia.ui.style.AppThemeKt;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Preview entry that draws signupPreview inside AppTheme.
 */
@d6b
final class SignupButtonPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;

    public SignupButtonPreview(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        c37 composableLambda;
        xs2 composer = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 means updatedChanged is never 0, so the skip branch below is never taken.
        int updatedChanged = this.changed | 1;
        androidx.compose.runtime.f restartGroup = composer.k(1091331103);
        if(updatedChanged == 0 && restartGroup.A()) {
            restartGroup.p();
        }
        else {
            composableLambda = androidx.compose.runtime.p0.a_5;
            AppThemeKt.AppTheme(false, SignupPreviewKt.signupPreview, restartGroup, 48, 1);
        }

        // When W() returns a scope, a copy holding the updated flags is stored on it.
        dte scope = restartGroup.W();
        if(scope != null) {
            scope.a_4 = new SignupButtonPreview(updatedChanged);
        }

        return sfj.a;
    }
}
