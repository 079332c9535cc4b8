/*
 * Preview that runs inside a restart group. It initializes the mixlist module with the Android
 * context from LocalContext and then renders BonusUnitsComposables.bonusListLambda inside
 * AppTheme. Afterwards it stores a new instance with the same mask on the recompose scope, so the
 * whole sequence, initialization included, runs again on each restart.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScope;
import kotlin.Unit;
final class CardTextPreview extends Lambda<Unit> implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask with bit 1 added is computed once and is shared by the skip check and by the
        // replacement instance created below.
        int i = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1635841565);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 composerTrace = androidx.compose.runtime.ComposerKt.a_5;
            com.brinetia.mixlist.MixlistInitializer.initialize((Context) restartComposer.g(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
            com.brinetia.ui.style.ThemeKt.AppTheme(false, BonusUnitsComposables.bonusListLambda, restartComposer, 48, 1);
        }
        RecomposeScope scope = restartComposer.W();
        // A null scope leaves no update block, and then the preview is not re-run on
        // recomposition.
        if (scope != null) {
            scope.updateBlock = new CardTextPreview(i);
        }
        return Unit.INSTANCE;
    }

    public CardTextPreview(int i) {
        super(2);
        this.changed = i;
    }
}
