/*
 * Root composable for a preview. Inside a restart group it initialises AppKoin with the Context
 * read from LocalContext. It then renders PinnedCardComposables.lambda2 inside
 * AppStyleComponents.AppTheme. If Compose hands back an update scope, a fresh copy of this lambda
 * is registered there so the preview can be recomposed on its own.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import com.brinetia.mixlist.AppKoin;
import com.brinetia.ui.style.AppStyleComponents;

final class CardPreviewHost extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public CardPreviewHost(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The lowest bit is forced on, so a captured value of 0 becomes 1.
        int changed = this.$$changed | 1;
        // The group key must stay the same on every run, because Compose matches restart groups by
        // key between compositions.
        androidx.compose.runtime.Composer restarted = composer.startRestartGroup(1053723171);
        if (changed == 0 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            Function3 marker = androidx.compose.runtime.ComposerKt.a_5;
            // This runs on every pass that is not skipped, and always before the theme and its
            // content are composed.
            AppKoin.initialize((Context) restarted.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
            AppStyleComponents.AppTheme(false, PinnedCardComposables.lambda2, restarted, 48, 1);
        }
        // endRestartGroup gives a scope only when this group may need to run again. The scope gets
        // a new CardPreviewHost that carries the same flags.
        ScopeUpdateScope updateScope = restarted.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new CardPreviewHost(changed));
        }
        return Unit.INSTANCE;
    }
}
