/*
 * Composes FraudOptionsComposables.defaultContent inside AppTheme, with false as its first
 * argument, in a restart group keyed -272987154. It then registers a new instance carrying the
 * same flags as the group's restart block.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.ComposerImpl;

import com.brinetia.ui.style.AppThemeKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class FraudOptionsPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int flags;

    public FraudOptionsPreview(int i) {
        super(2);
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Setting bit 0 makes updatedFlags nonzero; for flags 0 it is 1.
        int updatedFlags = this.flags | 1;
        ComposerImpl restartComposer = composer.startRestartGroup(-272987154);
        if (updatedFlags != 0 || !restartComposer.getSkipping()) {
            Composer composerHook = androidx.compose.runtime.ComposerKt.a_5;
            AppThemeKt.AppTheme(false, FraudOptionsComposables.defaultContent, restartComposer, 54, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means there is nothing to restart, so no block is stored.
        if (scope != null) {
            scope.block = new FraudOptionsPreview(updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
