/*
 * Composes FraudScreen with a PreviewFraudUiState and the no-op EmptyAction and EmptyCallback
 * inside a restart group. It then registers a fresh instance as the group's restart block, so
 * Compose can rerun it with the same flags.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.PreviewFraudUiState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class FraudDialogPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int flags;

    public FraudDialogPreview(int i) {
        super(2);
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is set, so a stored 0 becomes 1, and the value saved for a restart already carries
        // it.
        int updatedFlags = this.flags | 1;
        ComposerImpl restartComposer = composer.startRestartGroup(1284034442);
        if (updatedFlags != 0 || !restartComposer.getSkipping()) {
            Composer composerHook = androidx.compose.runtime.ComposerKt.a_5;
            FraudScreens.FraudScreen(new PreviewFraudUiState(), EmptyAction.instance, EmptyCallback.instance, restartComposer, 432);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no restart block is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new FraudDialogPreview(updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
