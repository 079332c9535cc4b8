package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.p0;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;

import com.brinetia.ui.style.AppStyleComponents;

/**
 * Preview entry that shows the boost label samples inside the non-dark app theme.
 */
@d6b
final class GamePreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int $$changed;

    public GamePreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // The or with 1 makes changed nonzero, so the preview is never skipped.
        int changed = this.$$changed | 1;
        androidx.compose.runtime.f restarted = composer.k(1620862289);
        if (changed == 0 && restarted.A()) {
            restarted.p();
        } else {
            c37 marker = p0.a_5;
            AppStyleComponents.AppTheme(false, BoostLabelPreviews.lambda5, restarted, 48, 1);
        }
        dte updateScope = restarted.W();
        if (updateScope != null) {
            // Lets the runtime restart this scope with the same flags.
            updateScope.a_4 = new GamePreview(changed);
        }
        return sfj.a;
    }
}
