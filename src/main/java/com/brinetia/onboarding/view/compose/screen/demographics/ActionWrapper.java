/*
 * Wraps a later call to DemographicsScreenKt.actionButton as a Function2 that takes the Composer
 * as its first argument and only unboxes the second, so that argument must be a Number.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ActionWrapper extends Lambda implements Function2 {
    public final Function0<Unit> $action;
    public final int $$changed;

    public ActionWrapper(int i, Function0<Unit> function0) {
        super(2);
        this.$action = function0;
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The low bit is forced on before forwarding. A stored 4 goes out as 5, and a stored 5
        // stays 5.
        DemographicsScreenKt.actionButton(this.$action, (Composer) obj, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
