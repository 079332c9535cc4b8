/*
 * Draws BannedContent inside a restart group. When Compose returns a scope for it, it registers a
 * new AccountBannedSectionRecomposer that carries the same content and the flags with bit 1 set,
 * so the section can be redrawn on its own later.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedSectionRecomposer extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final BannedContent content;

    AccountBannedSectionRecomposer(BannedContent bannedContent, int changed) {
        super(2);
        this.content = bannedContent;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        BannedContent bannedContent = this.content;
        int updatedChanged = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1728346810);
        Function3 trace = ComposerKt.a_5;
        // Content always receives 8 here, not the incoming or stored flags.
        bannedContent.Content(restartComposer, 8);
        // Ending the group must come after the content call so that the group covers it; a null
        // result means there is no scope to update.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.updateScope(new AccountBannedSectionRecomposer(bannedContent, updatedChanged));
        }
        return Unit.INSTANCE;
    }
}
