package com.brinetia.ui.view.button;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Preview entry point that also re-registers itself as the restart lambda of its own scope.
 */
@d6b
final class StyledButtonPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int $$changed;

    public StyledButtonPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object p1, Object p2) {
        xs2 composer = (xs2) p1;
        ((Number) p2).intValue();
        // OR-ing 1 makes changed nonzero, so the preview body always runs instead of skipping.
        int changed = this.$$changed | 1;
        androidx.compose.runtime.f restartComposer = composer.k(-842500139);
        if (changed != 0 || !restartComposer.A()) {
            c37 groupOperation = androidx.compose.runtime.p0.a_5;
            AppStyleComponents.previewStyle(false, ButtonComposables2.previewButtonLambda, restartComposer, 54, 0);
        } else {
            restartComposer.p();
        }
        dte scope = restartComposer.W();
        if (scope != null) {
            // A new instance carrying the same flags is stored so a later recomposition can
            // restart this preview.
            scope.a_4 = new StyledButtonPreview(changed);
            return sfj.a;
        }
        return sfj.a;
    }
}
