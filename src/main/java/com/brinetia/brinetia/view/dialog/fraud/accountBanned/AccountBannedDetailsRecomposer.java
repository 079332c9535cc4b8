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
 * Restart block for the appeal in progress content: opens its group, draws it, then registers
 * itself for later recompositions.
 */
@d6b
final class AccountBannedDetailsRecomposer extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;
    public final AppealInProgressContent content;

    AccountBannedDetailsRecomposer(AppealInProgressContent appealInProgressContent, int changed) {
        super(2);
        this.content = appealInProgressContent;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        AppealInProgressContent appealInProgressContent = this.content;
        int updatedChanged = this.changed | 1;
        // The group key must stay fixed across runs so the composer finds this group's earlier
        // state.
        androidx.compose.runtime.f restartComposer = composer.k(193835650);
        c37 trace = p0.a_5;
        appealInProgressContent.Content(restartComposer, 8);
        dte scope = restartComposer.W();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.a_4 = new AccountBannedDetailsRecomposer(appealInProgressContent, updatedChanged);
        }
        return sfj.a;
    }
}
