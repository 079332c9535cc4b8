package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content lambda for the account-not-found dialog: it receives the dismiss callback at call time
 * and pairs it with the onAction and flags captured when it was built.
 */
final class DismissLoginContent extends Lambda implements Function3 {
    public final Function1 onAction;
    public final int changedFlags;

    @Override
    public final Object invoke(Object dismissArg, Object composerArg, Object changedArg) {
        Function0 dismiss = (Function0) dismissArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        // When the caller left bits 1-3 unset, they are filled in from composer.changed(dismiss): 4 if
        // it returns true, 2 otherwise.
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(dismiss) ? 4 : 2;
        }
        // 18 is 2 + 16, both argument slots flagged unchanged; only then, and only if composer.getSkipping()
        // also returns true, does composer.skipToGroupEnd() run in place of the dialog.
        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composableLambda = androidx.compose.runtime.ComposerKt.a_5;
            // Bits 1-3 come from this call and bits 4-6 from the captured flags. For example,
            // changed 4 and changedFlags 0x30 give 0x34.
            AccountNotFoundScreenKt.AccountNotFoundDialog(dismiss, onAction, composer, changed & 0xe | changedFlags & 0x70);
        }
        return Unit.INSTANCE;
    }

    public DismissLoginContent(int changedFlags, Function1 onAction) {
        super(3);
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }
}
