package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.p0;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart block for the appeal accepted content: opens its group, draws it, then registers itself
 * for later recompositions.
 */
@d6b
final class AccountBannedScreenRecomposer extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;
    public final AppealAcceptedContent content;

    AccountBannedScreenRecomposer(AppealAcceptedContent appealAcceptedContent, int changed) {
        super(2);
        this.content = appealAcceptedContent;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        AppealAcceptedContent appealAcceptedContent = this.content;
        int updatedChanged = this.changed | 1;
        // This group key must stay fixed and differ from the other restart groups, so saved state
        // matches the right content.
        androidx.compose.runtime.f restartComposer = composer.k(1123016892);
        c37 trace = p0.a_5;
        appealAcceptedContent.Content(restartComposer, 8);
        dte scope = restartComposer.W();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.a_4 = new AccountBannedScreenRecomposer(appealAcceptedContent, updatedChanged);
        }
        return sfj.a;
    }
}
