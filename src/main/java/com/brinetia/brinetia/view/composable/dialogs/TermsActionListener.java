/*
 * Receives an action string and calls the stored onTermsAction callback only for the exact value
 * "terms"; every other string is ignored.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TermsActionListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function0 onTermsAction;

    @Override
    public final Unit invoke(String obj) {
        String action = (String) obj;
        // A null action is rejected here with a Kotlin runtime exception.
        Intrinsics.checkNotNullParameter(action, "action");
        // Equality is exact and case-sensitive, so "Terms" does nothing.
        if (Intrinsics.areEqual(action, "terms")) {
            this.onTermsAction.invoke();
        }
        return Unit.INSTANCE;
    }

    public TermsActionListener(Function0 onTermsAction) {
        super(1);
        this.onTermsAction = onTermsAction;
    }
}
