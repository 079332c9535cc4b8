/*
 * Self-restarting composable whose only state is its flags. Inside its restart group it calls
 * AppStyleComponents.applyTheme with false and ExpandablePreviews.sessionTitleContent, then
 * registers a fresh copy of itself for recomposition.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class StyledBadgeLambda extends Lambda implements Function2 {
    public final int changed;

    public StyledBadgeLambda(int i) {
        super(2);
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changed | 1;
        Composer composerImpl = composer.startRestartGroup(-1357613210);
        // i always has bit 0 set, so i == 0 never holds and the body runs on every invocation.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function3 lambda = ComposerKt.a_5;
            AppStyleComponents.applyTheme(false, ExpandablePreviews.sessionTitleContent, composerImpl, 48, 1);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The new instance gets i, which already carries bit 0, so ORing 1 again on the next
            // call leaves it unchanged.
            scope.updateScope(new StyledBadgeLambda(i));
        }
        return Unit.INSTANCE;
    }
}
