/*
 * Zero-argument callback that forwards a dismiss click to the view model held by the stored
 * AppealAcceptedContent and returns Unit.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class AccountBannedDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppealAcceptedContent content;

    AccountBannedDismissAction(AppealAcceptedContent appealAcceptedContent) {
        super(0);
        this.content = appealAcceptedContent;
    }

    @Override // unnamed.k27
    public final Unit invoke() {
        // Reads viewModel at click time, so the call goes to whatever instance the content holds
        // then.
        this.content.viewModel.onDismissClicked();
        return Unit.INSTANCE;
    }
}
