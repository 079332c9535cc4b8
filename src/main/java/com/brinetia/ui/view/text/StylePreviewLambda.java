/*
 * Renders TextSingletons.previewContent inside AppTheme within a restartable composer group. It
 * then hands Compose a fresh copy of itself so that the preview can be re-invoked when the group
 * restarts.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.ThemeKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TriFunction;
import kotlin.Unit;

final class StylePreviewLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Flags come from the stored value with the low bit set; the changed argument of this call
        // is not read.
        int flags = this.$$changed | 1;
        // The group opened here is closed by endRestartGroup below, whichever branch runs, so the
        // two calls stay paired.
        Composer restartComposer = composer.startRestartGroup(-907667672);
        if (flags == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            TriFunction runtimeFunction = ComposerKt.a_5;
            // AppTheme gets false as its first argument and the shared preview content as its
            // body.
            ThemeKt.AppTheme(false, TextSingletons.previewContent, restartComposer, 48, 1);
        }
        // A null scope means nothing is registered for restart, so no new copy is created.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-run with the same flags when the scope restarts
            scope.updateScope(new StylePreviewLambda(flags));
        }
    }

    public StylePreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }
}
