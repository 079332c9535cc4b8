/*
 * Runs a dialog button action that has a DialogScope receiver. The optional callback fires first,
 * then the required onClick handler, and Unit is returned.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ActionCallback2;
import unnamed.DialogScope;

final class DialogDismissAction extends Lambda implements Function1 {
    public final ActionCallback2 callback;
    public final Function0 onClick;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // The receiver is not used, but it must be non-null: a null throws here, before either
        // handler runs.
        Intrinsics.checkNotNullParameter((DialogScope) obj, "$this$$receiver");
        ActionCallback2 actionCallback2 = this.callback;
        // When callback is null it is skipped and only onClick runs.
        if (actionCallback2 != null) {
            actionCallback2.execute();
        }
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public DialogDismissAction(ActionCallback2 actionCallback2, Function0 function0) {
        super(1);
        this.callback = actionCallback2;
        this.onClick = function0;
    }
}
