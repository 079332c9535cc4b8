/*
 * Sends the opposite of the captured checked value to onToggle, so false becomes true; the raw
 * Function1 receives the boolean autoboxed.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegatedToggleAction extends Lambda implements Function0 {
    public final Function1 onToggle;
    /**
     * Fixed at construction, so invoking the same instance twice sends the same value both times.
     */
    public final boolean checked;

    @Override
    public final Object invoke() {
        this.onToggle.invoke(!this.checked);
        return Unit.INSTANCE;
    }

    public NegatedToggleAction(Function1 onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
