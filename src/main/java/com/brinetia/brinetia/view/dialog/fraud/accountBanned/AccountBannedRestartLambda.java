/*
 * Runs AppealRejectedContent.Content inside a restart group with a fixed key and, when the
 * composer returns a scope, registers a new instance of itself so that content can be recomposed
 * on its own.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class AccountBannedRestartLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final AppealRejectedContent dialog;
    public final int changedFlags;

    public AccountBannedRestartLambda(AppealRejectedContent appealRejectedContent, int changed) {
        super(2);
        this.dialog = appealRejectedContent;
        this.changedFlags = changed;
    }

    // Runs the content in a restart group and registers itself to redo it on recomposition
    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        AppealRejectedContent fragment = dialog;
        // The OR-ed value goes only into the new instance, not into Content; saved flags 8 give 9.
        int recomposeKey = changedFlags | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1705452558);
        Function3 composerHook = ComposerKt.a_5;
        // Content always gets flags 8 here, whatever changedFlags holds.
        fragment.Content(restartComposer, 8);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A null scope means there is nothing to restart, so no lambda is registered.
        if (scope != null) {
            scope.updateScope(new AccountBannedRestartLambda(fragment, recomposeKey));
        }
        return Unit.INSTANCE;
    }
}
