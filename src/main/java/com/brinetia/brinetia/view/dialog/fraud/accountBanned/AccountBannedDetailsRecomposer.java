/*
 * Composes AppealInProgressContent inside its own restart group. When Compose returns a scope for
 * that group, it registers a new instance of itself so that the group can be redrawn on its own.
 * The changed flags, with bit 1 set, are carried only into that new instance, while the content
 * itself is always called with 8.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedDetailsRecomposer extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final AppealInProgressContent content;

    AccountBannedDetailsRecomposer(AppealInProgressContent appealInProgressContent, int changed) {
        super(2);
        this.content = appealInProgressContent;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        AppealInProgressContent appealInProgressContent = this.content;
        int updatedChanged = this.changed | 1;
        // The start and end of the restart group must pair up on the same composer, and the
        // content is drawn between them.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(193835650);
        Function3 trace = ComposerKt.a_5;
        appealInProgressContent.Content(restartComposer, 8);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.updateScope(new AccountBannedDetailsRecomposer(appealInProgressContent, updatedChanged));
        }
        return Unit.INSTANCE;
    }
}
