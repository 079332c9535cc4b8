/*
 * Opens a restart group, composes AppStyleComponents.previewStyle with
 * ButtonComposables2.previewButtonLambda, and closes the group. If the composer returns a scope,
 * it registers a new StyledButtonPreview with the same flags so later recompositions run this
 * again.
 */
package com.brinetia.ui.view.button;

import com.brinetia.ui.style.AppStyleComponents;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class StyledButtonPreview extends Lambda implements Function2 {
    public final int $$changed;

    public StyledButtonPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 makes changed at least 1, so the test below holds and previewStyle is composed
        // on each call.
        int changed = this.$$changed | 1;
        Composer restartComposer = composer.startRestartGroup(-842500139);
        if (changed != 0 || !restartComposer.getSkipping()) {
            AppStyleComponents.previewStyle(false, ButtonComposables2.previewButtonLambda, restartComposer, 54, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Only a non-null scope gets a replay object; with null, nothing is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StyledButtonPreview(changed));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
