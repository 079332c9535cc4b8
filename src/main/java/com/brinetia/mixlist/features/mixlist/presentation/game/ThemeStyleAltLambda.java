/*
 * Wraps GameComposableSingletons.smallIconLambda in AppTheme inside a restart group with a fixed
 * key. It then registers a new instance carrying the same mask as that group's update block, so
 * the same preview can be composed again.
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
final class ThemeStyleAltLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public ThemeStyleAltLambda(final int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The mask used below, and the one handed to the replacement instance, has its lowest bit
        // set.
        int changed = this.$$changed | 1;
        // The group key must stay distinct from the keys used by the other ThemeStyle variants so
        // that their groups are not confused.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(263168455);
        if (changed == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 composeFunction = ComposerKt.a_5;
            AppStyleComponents.AppTheme(false, GameComposableSingletons.smallIconLambda, restartComposer, 48, 1);
        }
        ScopeUpdateScope scope = restartComposer.W();
        // When no scope comes back, no replacement is stored.
        if (scope != null) {
            // Re-runs this lambda when the group is recomposed
            scope.block = new ThemeStyleAltLambda(changed);
        }
        return Unit.INSTANCE;
    }
}
