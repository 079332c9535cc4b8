/*
 * Turns a click into a toggle request: invoke calls onToggle with the opposite of the checked
 * value captured at construction, so a lambda built with true sends false.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InvertedToggleLambda extends Lambda implements Function0 {
    public final Function1<? super Boolean, Unit> onToggle;
    public final boolean checked;

    @Override
    public final Object invoke() {
        this.onToggle.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }

    public InvertedToggleLambda(Function1<? super Boolean, Unit> onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
