/*
 * Composes AppStyleComponents.Theme around DialogPreviewSingletons.content inside a Compose
 * restart group with a fixed key. Each call starts the group, emits the theme or skips to the
 * group's end, and closes the group. When a scope is returned, a new ThemePreview with the same
 * flags is registered so the runtime can rerun just this lambda.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import com.brinetia.ui.style.AppStyleComponents;

import kotlin.jvm.functions.Function2;
import retrofit2.Invocation;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ThemePreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final int changed;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(916840648);
        // With the lowest bit set, i is nonzero and the theme is emitted; e.g. changed 0 yields 1.
        if (i != 0 || !restartComposer.getSkipping()) {
            kotlin.jvm.functions.Function3 invocation = androidx.compose.runtime.ComposerKt.a_5;
            // The content comes from a shared static field, so every rerun draws the same content
            // object with the first argument fixed at false.
            AppStyleComponents.Theme(false, DialogPreviewSingletons.content, restartComposer, 48, 1);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThemePreview(i));
        }
        return Unit.INSTANCE;
    }

    public ThemePreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
