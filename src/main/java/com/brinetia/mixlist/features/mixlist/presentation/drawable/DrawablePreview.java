/*
 * Root composable for a preview. It renders DrawablePreviews_androidKt.previewContent inside
 * AppStyleComponents.AppTheme, within a restart group keyed -1661944299. When Compose returns an
 * update scope, a new DrawablePreview carrying the same flags is registered so the preview can be
 * recomposed by itself.
 */
package com.brinetia.mixlist.features.mixlist.presentation.drawable;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import com.brinetia.ui.style.AppStyleComponents;

final class DrawablePreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public DrawablePreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // OR-ing in 1 sets the lowest bit, so a captured value of 2 becomes 3.
        int changed = this.$$changed | 1;
        // The key has to stay constant, because Compose pairs this group with the one from the
        // previous run by key.
        Composer restarted = composer.startRestartGroup(-1661944299);
        if (changed == 0 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            AppStyleComponents.AppTheme(false, DrawablePreviews_androidKt.previewContent, restarted, 48, 1);
        }
        // The copy placed in the scope holds the already-adjusted flags. OR-ing in 1 again on the
        // next run leaves them unchanged.
        ScopeUpdateScope updateScope = restarted.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new DrawablePreview(changed));
        }
        return Unit.INSTANCE;
    }
}
