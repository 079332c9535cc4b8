/*
 * Composable block wrapped in a restart group. It initializes MixlistSetup with the Android
 * Context from LocalContext, then applies AppTheme around MixlistCardComposables2.cardListLambda.
 * When the group ends, the scope returned by the composer is given a new ThemedPreviewLambda
 * carrying the updated mask, so Compose can rerun this block on its own.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import android.content.Context;

import com.brinetia.mixlist.MixlistSetup;
import com.brinetia.ui.style.AppTheme;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
final class ThemedPreviewLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is set before the mask is used, so 0 becomes 1 and 6 becomes 7; the same value is
        // handed to the next instance.
        int updated = changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1720184245);
        if (updated == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Function3 singletons = androidx.compose.runtime.ComposerKt.a_5;
            // Runs on every composition that is not skipped, so MixlistSetup.initialize is called
            // again each time this block recomposes.
            MixlistSetup.initialize((Context) restartComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
            AppTheme.apply(false, MixlistCardComposables2.cardListLambda, restartComposer, 48, 1);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means there is no restart scope to update, so no replacement lambda is
        // registered.
        if (scope != null) {
            scope.updateScope(new ThemedPreviewLambda(updated));
        }
        return Unit.INSTANCE;
    }

    public ThemedPreviewLambda(int i) {
        super(2);
        changed = i;
    }
}
