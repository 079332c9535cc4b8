/*
 * Renders the signup video preview content inside AppStyleComponents.ThemeSurface within a Compose
 * restart group. It then registers a replacement of itself, so the group can be drawn again. The
 * stored flags are combined with 1 before use, so 0 becomes 1.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;

import com.brinetia.ui.style.AppStyleComponents;

final class SignUpBannerPreview extends Lambda implements Function2 {

    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        int updated = changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(-349665491);
        if (updated == 0 && restartGroup.A()) {
            restartGroup.p();
        } else {
            TriFunction composableLambda = androidx.compose.runtime.ComposerKt.a_5;
            // The content is SignupVideoPreviewKt.signupVideoPreview, shown through ThemeSurface
            // with the current restart group as composer.
            AppStyleComponents.ThemeSurface(false, SignupVideoPreviewKt.signupVideoPreview, restartGroup, 48, 1);
        }
        ScopeInvalidator scope = restartGroup.W();
        if (scope != null) {
            // The block becomes a new instance that holds the already-updated flags, so running
            // the scope again repeats this invoke.
            scope.block = new SignUpBannerPreview(updated);
        }
        return Unit.INSTANCE;
    }

    public SignUpBannerPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
