/*
 * Filters link actions by name. invoke calls onTermsClick only for the action string "terms" and
 * ignores any other value. A null action is rejected by Intrinsics.checkNotNullParameter, which
 * throws first.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TermsActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 onTermsClick;

    @Override
    public final Unit invoke(String actionObj) {
        String action = (String) actionObj;
        Intrinsics.checkNotNullParameter(action, "action");
        // The match is exact and case-sensitive, so "Terms" does nothing.
        if (Intrinsics.areEqual(action, "terms")) {
            onTermsClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public TermsActionHandler(Function0 onTermsClick) {
        super(1);
        this.onTermsClick = onTermsClick;
    }
}
