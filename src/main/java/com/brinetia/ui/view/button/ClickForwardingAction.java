/*
 * Zero-argument action that calls the wrapped onClick and returns Unit, discarding whatever
 * onClick returns. An exception from onClick propagates to the caller.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ClickForwardingAction extends Lambda implements Function0 {
    public final Function0 onClick;

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public ClickForwardingAction(Function0 k) {
        super(0);
        onClick = k;
    }
}
