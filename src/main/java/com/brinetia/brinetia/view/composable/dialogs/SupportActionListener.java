package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
