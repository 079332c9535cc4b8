/*
 * Restartable composable body that initializes AppKoin with the context from the composition and
 * renders BoostedInviteCardComposables.cardLambda2 inside AppTheme, with AppTheme's first argument
 * false. After the restart group ends, it registers a fresh PreviewCardLambda carrying the same
 * flags as its update scope, so the composer can rerun this body alone.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import android.content.Context;

import com.brinetia.mixlist.AppKoin;
import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
final class PreviewCardLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit. ORing 1 again changes nothing, so the flags stay stable across
        // repeated restarts; for example, 4 becomes 5 and then stays 5.
        int i = changedFlags | 1;
        int defaultIndex = CampaignCardKt.defaultIndex;
        androidx.compose.runtime.Composer groupComposer = composer.startRestartGroup(1313765001);
        if (i == 0 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            Function3 lambdaDefault = androidx.compose.runtime.ComposerKt.a_5;
            AppKoin.initialize((Context) groupComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
            AppStyleComponents.AppTheme(
                    false, BoostedInviteCardComposables.cardLambda2, groupComposer, 48, 1);
        }
        // endRestartGroup returns null when nothing read here can trigger a restart, and in that
        // case no scope is registered.
        ScopeUpdateScope updateScope = groupComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new PreviewCardLambda(i));
        }
        return Unit.INSTANCE;
    }

    public PreviewCardLambda(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}
