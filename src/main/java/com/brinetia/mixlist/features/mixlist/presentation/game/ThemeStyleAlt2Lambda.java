/*
 * Composes a themed preview. Inside a restart group with a fixed key, it wraps
 * GemPreviews.previewBackgroundPreviewLambda in AppTheme. It then installs a fresh instance that
 * carries the same mask as the group's update block, so that the composition can run this code
 * again.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
final class ThemeStyleAlt2Lambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public ThemeStyleAlt2Lambda(final int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The lowest bit is set before use, and this same value is carried by the replacement
        // stored below.
        int changed = this.$$changed | 1;
        int level = GameInfoComponents.defaultLevel;
        // This integer key identifies the group within the composition; each of the three
        // ThemeStyle variants uses a different key.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1824260129);
        if (changed == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 composeFunction = ComposerKt.a_5;
            // The content argument is a preview lambda held in GemPreviews, unlike the two sibling
            // variants, which take theirs from GameComposableSingletons.
            AppStyleComponents.AppTheme(false, GemPreviews.previewBackgroundPreviewLambda, restartComposer, 48, 1);
        }
        ScopeUpdateScope scope = restartComposer.W();
        // The update block is assigned only when a scope was returned; otherwise nothing is stored
        // for re-running.
        if (scope != null) {
            // Re-runs this lambda when the group is recomposed
            scope.block = new ThemeStyleAlt2Lambda(changed);
        }
        return Unit.INSTANCE;
    }
}
