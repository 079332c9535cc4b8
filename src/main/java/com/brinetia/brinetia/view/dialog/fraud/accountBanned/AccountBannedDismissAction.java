package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Forwards the dismiss click from the appeal accepted content to its view model.
 */
@d6b
final class AccountBannedDismissAction extends ci9<sfj> implements k27<sfj> {
    public final AppealAcceptedContent content;

    AccountBannedDismissAction(AppealAcceptedContent appealAcceptedContent) {
        super(0);
        this.content = appealAcceptedContent;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        this.content.viewModel.onDismissClicked();
        return sfj.a;
    }
}
