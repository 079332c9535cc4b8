/*
 * Root composable for a preview. It renders BoostLabelPreviews.lambda5 inside
 * AppStyleComponents.AppTheme, within a restart group keyed 1620862289. When the group ends with
 * an update scope, a new GamePreview with the same flags is placed there so Compose can rerun just
 * this preview.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import com.brinetia.ui.style.AppStyleComponents;

final class GamePreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public GamePreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The lowest bit is set here, so a captured 4 becomes 5.
        int changed = this.$$changed | 1;
        androidx.compose.runtime.Composer restarted = composer.startRestartGroup(1620862289);
        if (changed == 0 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            AppStyleComponents.AppTheme(false, BoostLabelPreviews.lambda5, restarted, 48, 1);
        }
        // Compose returns a scope only when this group may need to run again. The new instance
        // keeps the adjusted flags.
        ScopeUpdateScope updateScope = restarted.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new GamePreview(changed));
        }
        return Unit.INSTANCE;
    }
}
