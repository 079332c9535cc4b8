package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Link handler that reacts only to the "terms" action.
 */
final class TermsActionListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function0 onTermsAction;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String action = (String) obj;
        Intrinsics.f(action, "action");
        // Any other action string is ignored, so unknown links do nothing.
        if (Intrinsics.a(action, "terms")) {
            this.onTermsAction.invoke();
        }
        return Unit.a;
    }

    public TermsActionListener(Function0 onTermsAction) {
        this.onTermsAction = onTermsAction;
        super(1);
    }
}
