/*
 * Composable body that draws the stored BannedDialogContent with a changed value of 0, unless
 * Compose reports that this group may be skipped.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.runtime.ComposerKt;

import unnamed.BannedDialogContent;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final BannedDialogContent content;

    AccountBannedContent(BannedDialogContent bannedDialogContent) {
        super(2);
        this.content = bannedDialogContent;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the caller's changed bitmask; only its masked bits and the
        // composer's skipping state decide whether the body runs.
        int intValue = ((Number) obj2).intValue();
        // Skips composing when nothing changed and the composer allows skipping
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            Function3 trace = ComposerKt.a_5;
            // Passes 0 instead of the incoming flags, so the inner content gets no change
            // information from this caller.
            this.content.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
