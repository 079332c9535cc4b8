/*
 * Restartable preview that draws BadgePreviews.badgePreviewContent inside
 * AppStyleComponents.ThemeSurface, with false as the first argument, flags 48 and mask 1. It opens
 * its own restart group keyed 874342567. When endRestartGroup returns a scope, it registers a new
 * ThemedPreviewA with the same flags, so a recomposition draws the same preview again.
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

final class ThemedPreviewA extends Lambda implements Function2 {
    public final int $usedModifiers;

    public ThemedPreviewA(int i2) {
        super(2);
        this.$usedModifiers = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i2 = this.$usedModifiers | 1;
        Composer fVarK = composer.startRestartGroup(874342567);
        if (i2 == 0 && fVarK.getSkipping()) {
            fVarK.skipToGroupEnd();
        } else {
            TriFunction triFunction = ComposerKt.a_5;
            AppStyleComponents.ThemeSurface(false, BadgePreviews.badgePreviewContent, fVarK, 48, 1);
        }
        ScopeUpdateScope scopeInvalidatorW = fVarK.endRestartGroup();
        if (scopeInvalidatorW != null) {
            scopeInvalidatorW.updateScope(new ThemedPreviewA(i2));
        }
        return Unit.INSTANCE;
    }
}
