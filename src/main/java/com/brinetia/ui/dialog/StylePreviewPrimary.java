/*
 * Renders DialogPreviews.previewWithActions inside AppStyleComponents.ThemeSurface with false as
 * its first argument. The call is wrapped in a restart group that passes the same mask on to a new
 * instance for recomposition.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class StylePreviewPrimary extends Lambda implements Function2 {
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        final int n = this.changedBits | 0x1;
        final Composer restartComposer = composer.startRestartGroup(1887397184);
        if (n == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            com.brinetia.ui.style.AppStyleComponents.ThemeSurface(false, DialogPreviews.previewWithActions, restartComposer, 48, 1);
        }
        // A new StylePreviewPrimary holding n is registered only if endRestartGroup returns a
        // scope. Because n already has bit 0 set, a stored 0 becomes 1 and stays 1 on each rerun.
        final ScopeUpdateScope scopeInvalidator = restartComposer.endRestartGroup();
        if (scopeInvalidator != null) {
            scopeInvalidator.updateScope(new StylePreviewPrimary(n));
        }
        return Unit.INSTANCE;
    }

    public StylePreviewPrimary(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }
}
