package com.brinetia.mixlist.features.mixlist.presentation.drawable;

import androidx.compose.runtime.f;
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
 * Preview entry that wraps the drawable preview content in the non-dark app theme.
 */
@d6b
final class DrawablePreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int $$changed;

    public DrawablePreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Always nonzero after the or, so the skip branch cannot run.
        int changed = this.$$changed | 1;
        f restarted = composer.k(-1661944299);
        if (changed == 0 && restarted.A()) {
            restarted.p();
        } else {
            c37 marker = p0.a_5;
            AppStyleComponents.AppTheme(false, DrawablePreviews_androidKt.previewContent, restarted, 48, 1);
        }
        dte updateScope = restarted.W();
        if (updateScope != null) {
            // A replacement instance lets the runtime restart this preview by itself.
            updateScope.a_4 = new DrawablePreview(changed);
        }
        return sfj.a;
    }
}
