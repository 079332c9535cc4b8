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
 * Restart block that opens a group for the banned content, draws it, then registers itself for the
 * next recomposition.
 */
@d6b
final class AccountBannedSectionRecomposer extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;
    public final BannedContent content;

    AccountBannedSectionRecomposer(BannedContent bannedContent, int changed) {
        super(2);
        this.content = bannedContent;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        BannedContent bannedContent = this.content;
        int updatedChanged = this.changed | 1;
        // The group key must stay the same across runs so the composer matches this group with its
        // earlier state.
        androidx.compose.runtime.f restartComposer = composer.k(-1728346810);
        c37 trace = p0.a_5;
        bannedContent.Content(restartComposer, 8);
        dte scope = restartComposer.W();
        // Registers a fresh copy of this block so the scope can be recomposed later
        if (scope != null) {
            scope.a_4 = new AccountBannedSectionRecomposer(bannedContent, updatedChanged);
        }
        return sfj.a;
    }
}
