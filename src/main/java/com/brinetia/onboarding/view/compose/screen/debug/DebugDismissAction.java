package com.brinetia.onboarding.view.compose.screen.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.DialogScope;
import unnamed.DialogState;

/**
 * Dismiss callback for a dialog scope. It closes the dialog if there is one, then notifies the
 * caller.
 */
final class DebugDismissAction extends Lambda implements Function1 {
    public final DialogState dialogState;
    public final Function0 onDismiss;

    public DebugDismissAction(DialogState dialogState2, Function0 function0) {
        super(1);
        this.dialogState = dialogState2;
        this.onDismiss = function0;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogScope) obj, "$this$$receiver");
        DialogState dialogState2 = this.dialogState;
        // The dialog state may be null. In that case only the dismiss callback runs.
        if (dialogState2 != null) {
            dialogState2.dismiss();
        }
        // Runs whether or not a dialog was present.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
