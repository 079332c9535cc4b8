/*
 * Renders a themed preview on the given Composer: inside a restart group it passes
 * WelcomeComposables.bonusCardPreview to AppTheme with false as the first argument, then asks the
 * group's W() for a ScopeUpdateScope and, when that is non-null, stores a new WelcomeCardPreview
 * carrying the updated flags in its a_4 field.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class WelcomeCardPreview extends Lambda implements Function2 {
    public final int changed;

    public WelcomeCardPreview(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function3 composableLambda;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 sets the lowest flag bit, so a stored 0 becomes 1 and a stored 6 becomes 7;
        // this value is both tested below and handed to the next instance.
        int updatedChanged = this.changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(258886348);
        if(updatedChanged == 0 && restartGroup.A()) {
            restartGroup.p();
        }
        else {
            composableLambda = ComposerKt.a_5;
            AppThemeKt.AppTheme(false, WelcomeComposables.bonusCardPreview, restartGroup, 48, 1);
        }

        ScopeUpdateScope scope = restartGroup.W();
        if(scope != null) {
            scope.a_4 = new WelcomeCardPreview(updatedChanged);
        }

        return Unit.INSTANCE;
    }
}
