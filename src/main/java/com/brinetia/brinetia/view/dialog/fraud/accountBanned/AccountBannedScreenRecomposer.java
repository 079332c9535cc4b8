/*
 * Draws AppealAcceptedContent inside a restart group keyed by a fixed integer. If Compose hands
 * back a scope, it stores a fresh instance of itself as that scope's update block, so the screen
 * can be recomposed later without its parent.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedScreenRecomposer extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final AppealAcceptedContent content;

    AccountBannedScreenRecomposer(AppealAcceptedContent appealAcceptedContent, int changed) {
        super(2);
        this.content = appealAcceptedContent;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        AppealAcceptedContent appealAcceptedContent = this.content;
        // Only the re-registered copy gets these flags: a stored 0 becomes 1, while the content
        // call below uses 8.
        int updatedChanged = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1123016892);
        Function3 trace = ComposerKt.a_5;
        appealAcceptedContent.Content(restartComposer, 8);
        // A null scope means there is nothing to register.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.updateScope(new AccountBannedScreenRecomposer(appealAcceptedContent, updatedChanged));
        }
        return Unit.INSTANCE;
    }
}
