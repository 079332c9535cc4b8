package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.p0;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.Composer;
import unnamed.ComposeMarker;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview that draws buttonPreview inside ThemeSurface. The restart scope receives a new instance
 * with the same flags so that recomposition re-enters this body.
 */
@ComposeMarker
final class ThemedPreviewC extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $usedModifiers;

    public ThemedPreviewC(int i2) {
        super(2);
        this.$usedModifiers = i2;
    }

    @Override
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i2 = this.$usedModifiers | 1;
        androidx.compose.runtime.f fVarK = composer.k(-1817372759);
        if (i2 == 0 && fVarK.A()) {
            fVarK.p();
        } else {
            TriFunction triFunction = p0.a_5;
            // 48 marks the content lambda as static. Mask 1 keeps the first parameter at its
            // default, so false is not used.
            AppStyleComponents.ThemeSurface(false, ButtonPreviews.buttonPreview, fVarK, 48, 1);
        }
        ScopeInvalidator scopeInvalidatorW = fVarK.W();
        if (scopeInvalidatorW != null) {
            scopeInvalidatorW.block = new ThemedPreviewC(i2);
        }
        return Unit.a;
    }
}
