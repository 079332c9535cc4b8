package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.ActionCallback2;
import unnamed.d6b;
import unnamed.DialogScope;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Dialog action that runs the optional callback first and onClick second.
 */
@d6b
final class DialogDismissAction extends Lambda<Unit> implements Function1<DialogScope, Unit> {
    public final ActionCallback2 callback;
    public final Function0 onClick;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Intrinsics.f((DialogScope) obj, "$this$$receiver");
        ActionCallback2 actionCallback2 = this.callback;
        // A null callback is skipped, but onClick still runs on every invocation.
        if (actionCallback2 != null) {
            actionCallback2.execute();
        }
        this.onClick.invoke();
        return Unit.a;
    }

    public DialogDismissAction(ActionCallback2 actionCallback2, Function0 function0) {
        super(1);
        this.callback = actionCallback2;
        this.onClick = function0;
    }
}
