/*
 * Holds an AppealRejectedContent and its saved change flags so Content can be called again later;
 * the flags passed to invoke are not used.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AccountBannedContentUpdateLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final AppealRejectedContent dialog;
    public final int changedFlags;

    public AccountBannedContentUpdateLambda(AppealRejectedContent appealRejectedContent, int changed) {
        super(2);
        this.dialog = appealRejectedContent;
        this.changedFlags = changed;
    }

    // Recomposes the dialog content with the force-update bit set
    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // OR with 1 only adds the lowest bit: saved flags 8 become 9, while 9 stays 9.
        this.dialog.Content(composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}
