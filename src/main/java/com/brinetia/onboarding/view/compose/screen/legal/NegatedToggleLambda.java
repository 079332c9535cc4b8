/*
 * Requests a flip of a checkbox value by calling onToggle with the negation of the checked flag
 * captured at construction, so true sends false and false sends true.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NegatedToggleLambda extends Lambda implements Function0 {
    public final Function1<? super Boolean, Unit> onToggle;
    public final boolean checked;

    @Override
    public final Object invoke() {
        this.onToggle.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }

    public NegatedToggleLambda(Function1<? super Boolean, Unit> onToggle, boolean checked) {
        super(0);
        this.onToggle = onToggle;
        this.checked = checked;
    }
}
