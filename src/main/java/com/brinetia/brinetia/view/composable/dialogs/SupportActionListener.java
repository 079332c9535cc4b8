package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Link handler that reacts only to the "support" action.
 */
final class SupportActionListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function0 onSupportAction;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String action = (String) obj;
        Intrinsics.f(action, "action");
        // The match is exact, so other actions, including different case, fall through without
        // calling the callback.
        if (Intrinsics.a(action, "support")) {
            this.onSupportAction.invoke();
        }
        return Unit.a;
    }

    public SupportActionListener(Function0 onSupportAction) {
        this.onSupportAction = onSupportAction;
        super(1);
    }
}
