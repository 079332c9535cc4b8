/*
 * Restartable preview that draws ButtonPreviews.buttonPreview inside
 * AppStyleComponents.ThemeSurface, with false as the first argument, flags 48 and mask 1. It opens
 * its own restart group keyed -1817372759. When endRestartGroup returns a scope, it registers a
 * new ThemedPreviewC with the same flags, so a recomposition draws the same preview again.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TriFunction;
import kotlin.Unit;

final class ThemedPreviewC extends Lambda implements Function2 {
    public final int $usedModifiers;

    public ThemedPreviewC(int i2) {
        super(2);
        this.$usedModifiers = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i2 = this.$usedModifiers | 1;
        Composer fVarK = composer.startRestartGroup(-1817372759);
        if (i2 == 0 && fVarK.getSkipping()) {
            fVarK.skipToGroupEnd();
        } else {
            TriFunction triFunction = ComposerKt.a_5;
            AppStyleComponents.ThemeSurface(false, ButtonPreviews.buttonPreview, fVarK, 48, 1);
        }
        ScopeUpdateScope scopeInvalidatorW = fVarK.endRestartGroup();
        if (scopeInvalidatorW != null) {
            scopeInvalidatorW.updateScope(new ThemedPreviewC(i2));
        }
        return Unit.INSTANCE;
    }
}
