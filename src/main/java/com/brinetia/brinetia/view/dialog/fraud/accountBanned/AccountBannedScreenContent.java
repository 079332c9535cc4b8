package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart block that reruns the appeal accepted content with its saved change flags.
 */
@d6b
final class AccountBannedScreenContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;
    public final AppealAcceptedContent content;

    AccountBannedScreenContent(AppealAcceptedContent appealAcceptedContent, int changed) {
        super(2);
        this.content = appealAcceptedContent;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        // Setting bit 1 forces the rerender instead of letting it skip.
        this.content.Content(composer, this.changed | 1);
        return sfj.a;
    }
}
