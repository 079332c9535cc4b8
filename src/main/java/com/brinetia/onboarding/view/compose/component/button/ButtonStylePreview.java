/*
 * Renders a preview of the shared kakaoButtonComposable inside AppStyleComponents.ThemeSurface,
 * within a restart group keyed 2087294065. After the body, invoke reads restartGroup.W(). If that
 * value is not null, it sets the value's block to a fresh ButtonStylePreview built from the flags
 * computed here, so each rerun starts from those flags.
 */
package com.brinetia.onboarding.view.compose.component.button;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;

final class ButtonStylePreview extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The lowest bit is forced on before anything else uses the flags, e.g. 2 becomes 3.
        int changedFlags = changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(2087294065);
        if (changedFlags == 0 && restartGroup.A()) {
            restartGroup.p();
        } else {
            TriFunction trace = ComposerKt.a_5;
            // ThemeSurface gets false as its first argument and the Kakao button content as its
            // body, with 48 and 1 as its flag words.
            AppStyleComponents.ThemeSurface(false, KakaoButtonComposables.kakaoButtonComposable, restartGroup, 48, 1);
        }
        ScopeInvalidator scope = restartGroup.W();
        // When the value is null, no replacement preview is stored for a rerun.
        if (scope != null) {
            // Lets the runtime re-run this preview on recomposition.
            scope.block = new ButtonStylePreview(changedFlags);
        }
        return Unit.INSTANCE;
    }

    public ButtonStylePreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
