/*
 * Preview composable that keeps a toggle state, starting at ToggleStatus.UNDEFINED, and shows
 * ClickableWrapper, and through it the gender picker, inside AppTheme. The state's r() function
 * serves as the change callback. It runs in a restart group and registers a copy with the same
 * change word when the composer returns a scope.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.SnapshotStateKt;

import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ToggleStatus;
import kotlin.Unit;

final class StateButtonPreview extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int i = this.changed | 1;
        Composer restartComposer = composer.startRestartGroup(1046690162);
        if (i == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.z(-492369756);
            // When e0() returns the Composer.a.a marker, a new structural-equality mutable state
            // is created and handed to J0. Otherwise the returned object is cast to MutableState.
            Object value = restartComposer.e0();
            if (value == Composer.a.a) {
                value = SnapshotStateKt.mutableStateOf(ToggleStatus.UNDEFINED, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.J0(value);
            }
            restartComposer.T(false);
            Function1 onValueChange = ((MutableState) value).r();
            com.brinetia.ui.style.AppThemeKt.AppTheme(false, ComposableLambdaUtils.rememberComposableLambda(restartComposer, 153141371, new ClickableWrapper(onValueChange)), restartComposer, 48, 1);
        }
        ScopeUpdateScope invalidator = restartComposer.endRestartGroup();
        if (invalidator != null) {
            invalidator.updateScope(new StateButtonPreview(i));
        }
        return Unit.INSTANCE;
    }

    public StateButtonPreview(int i) {
        super(2);
        changed = i;
    }
}
