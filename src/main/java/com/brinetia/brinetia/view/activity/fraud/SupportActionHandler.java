/*
 * Routes link-click actions to a callback: only the exact string support invokes onSupport, and
 * any other string is ignored.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SupportActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 onSupport;

    public SupportActionHandler(Function0 onSupport) {
        super(1);
        this.onSupport = onSupport;
    }

    @Override
    public final Unit invoke(String action) {
        // A null action throws before the comparison.
        Intrinsics.checkNotNullParameter(action, "action");
        // Compares with equals, so case matters: Support or a padded string does nothing.
        if (Intrinsics.areEqual(action, "support")) {
            this.onSupport.invoke();
        }
        return Unit.INSTANCE;
    }
}
