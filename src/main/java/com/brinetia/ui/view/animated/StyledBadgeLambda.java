package com.brinetia.ui.view.animated;

import androidx.compose.runtime.p0;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.RestartScope;
import unnamed.Unit;

/**
 * Composable preview that wraps ExpandablePreviews.sessionTitleContent in the app theme,
 * registering itself as its own restart block.
 */
@LambdaMetadata
final class StyledBadgeLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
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
        androidx.compose.runtime.f composerImpl = composer.startRestartGroup(-1357613210);
        // i always has bit 1 set, so it is never 0; this skip branch cannot run and the body
        // always recomposes.
        if (i == 0 && composerImpl.A()) {
            composerImpl.p();
        } else {
            Function3 lambda = p0.a_5;
            AppStyleComponents.applyTheme(false, ExpandablePreviews.sessionTitleContent, composerImpl, 48, 1);
        }
        RestartScope scope = composerImpl.W();
        if (scope != null) {
            // A new instance with the same flags is stored so the next restart repeats this same
            // call.
            scope.updateBlock = new StyledBadgeLambda(i);
        }
        return Unit.INSTANCE;
    }
}
