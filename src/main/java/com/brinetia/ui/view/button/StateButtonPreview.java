package com.brinetia.ui.view.button;

import androidx.compose.runtime.m3;

import unnamed.ComposableLambdaUtils;
import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.MutableState;
import unnamed.ScopeInvalidator;
import unnamed.ToggleStatus;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview that keeps a toggle state across recompositions and passes its r() to GenderPicker as
 * onValueChange.
 */
@ComposeMarker
final class StateButtonPreview extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int i = this.changed | 1;
        androidx.compose.runtime.f restartComposer = composer.k(1046690162);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            TriFunction defaultContent = androidx.compose.runtime.p0.a_5;
            restartComposer.z(-492369756);
            Object value = restartComposer.e0();
            // Created once with UNDEFINED; later passes reuse the stored state.
            if (value == Composer.a.a) {
                value = m3.e(ToggleStatus.UNDEFINED);
                restartComposer.J0(value);
            }
            restartComposer.T(false);
            Function1 onValueChange = ((MutableState) value).r();
            // Content lambda remembered under a fixed key so the same instance is reused.
            com.brinetia.ui.style.AppThemeKt.AppTheme(false, ComposableLambdaUtils.rememberComposableLambda(restartComposer, 153141371, new ClickableWrapper(onValueChange)), restartComposer, 48, 1);
        }
        ScopeInvalidator invalidator = restartComposer.W();
        if (invalidator != null) {
            invalidator.block = new StateButtonPreview(i);
        }
        return Unit.a;
    }

    public StateButtonPreview(int i) {
        super(2);
        changed = i;
    }
}
