/*
 * Restart callback for AccountBannedDialogFragment that calls the static renderContent with the
 * fragment and the stored changed flags plus bit 1.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedScreenUpdater extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;
    /**
     * The fragment whose content is redrawn; it is passed in explicitly because renderContent is
     * static.
     */
    public final AccountBannedDialogFragment fragment;

    AccountBannedScreenUpdater(AccountBannedDialogFragment accountBannedDialogFragment, int changed) {
        super(2);
        this.fragment = accountBannedDialogFragment;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Unit invoke(Composer composer, Integer num) {
        Q0(composer, num);
        return Unit.INSTANCE;
    }

    /**
     * The incoming integer is ignored, and only the captured flags are forwarded.
     */
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AccountBannedDialogFragment.renderContent(this.fragment, composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
