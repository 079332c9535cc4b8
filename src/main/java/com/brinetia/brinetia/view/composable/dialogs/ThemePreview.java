package com.brinetia.brinetia.view.composable.dialogs;

import com.brinetia.ui.style.AppStyleComponents;

import kotlin.jvm.functions.Function2;
import retrofit2.Invocation;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Preview entry that wraps the dialog content in the light app theme.
 */
final class ThemePreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final int changed;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.k(916840648);
        // Because the flags always include bit 1, i is never zero, so this branch always runs and
        // the skip path is never reached.
        if (i != 0 || !restartComposer.A()) {
            Invocation invocation = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.Theme(false, DialogPreviewSingletons.content, restartComposer, 48, 1);
        } else {
            restartComposer.p();
        }
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // Registering a fresh instance lets the runtime restart this group on its own.
            scope.block = new ThemePreview(i);
        }
        return Unit.a;
    }

    public ThemePreview(int changed) {
        this.changed = changed;
        super(2);
    }
}
