package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.p0;

import unnamed.BannedDialogContent;
import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Composable block that draws the banned dialog content when the composer is told to render it.
 */
@d6b
final class AccountBannedContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final BannedDialogContent content;

    AccountBannedContent(BannedDialogContent bannedDialogContent) {
        super(2);
        this.content = bannedDialogContent;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips composing when nothing changed and the composer allows skipping
        if ((intValue & 11) != 2 || !composer.A()) {
            c37 trace = p0.a_5;
            this.content.Content(composer, 0);
        } else {
            composer.p();
        }
        return sfj.a;
    }
}
