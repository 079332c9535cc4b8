package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart block for the banned fragment content, rerendering it with the flags it was first given.
 */
@d6b
final class AccountBannedScreenUpdater extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;
    public final AccountBannedDialogFragment fragment;

    AccountBannedScreenUpdater(AccountBannedDialogFragment accountBannedDialogFragment, int changed) {
        super(2);
        this.fragment = accountBannedDialogFragment;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Object Q0(Object obj, Object obj2) {
        xs2 composer = (xs2) obj;
        // Setting bit 1 marks the call as forced, so the rerender is not skipped.
        AccountBannedDialogFragment.renderContent(this.fragment, composer, this.changed | 1);
        return sfj.a;
    }
}
