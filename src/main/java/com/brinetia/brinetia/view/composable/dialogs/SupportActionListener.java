/*
 * Receives an action string and runs the stored onSupportAction callback only when the string
 * equals "support" exactly. Any other value is ignored and Unit is returned.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class SupportActionListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function0 onSupportAction;

    @Override
    public final Unit invoke(String obj) {
        String action = (String) obj;
        // A null action fails here, before any comparison is made.
        Intrinsics.checkNotNullParameter(action, "action");
        // The comparison is exact and case-sensitive, so "Support" or "support " does not trigger
        // the callback.
        if (Intrinsics.areEqual(action, "support")) {
            this.onSupportAction.invoke();
        }
        return Unit.INSTANCE;
    }

    public SupportActionListener(Function0 onSupportAction) {
        super(1);
        this.onSupportAction = onSupportAction;
    }
}
