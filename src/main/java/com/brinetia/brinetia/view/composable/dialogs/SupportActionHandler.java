/*
 * Filters link actions by name. invoke calls onSupportClick only when the action string is
 * "support" and ignores every other value. A null action is rejected by
 * Intrinsics.checkNotNullParameter, which throws before any comparison.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class SupportActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 onSupportClick;

    @Override
    public final Unit invoke(String actionObj) {
        String action = (String) actionObj;
        Intrinsics.checkNotNullParameter(action, "action");
        // The match is exact and case-sensitive, so "Support" or "support " leaves the callback
        // untouched.
        if (Intrinsics.areEqual(action, "support")) {
            onSupportClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public SupportActionHandler(Function0 onSupportClick) {
        super(1);
        this.onSupportClick = onSupportClick;
    }
}
