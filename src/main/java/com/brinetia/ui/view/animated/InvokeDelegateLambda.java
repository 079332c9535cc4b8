/*
 * Zero-argument wrapper that runs the stored action and returns Unit, discarding whatever the
 * action returned.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InvokeDelegateLambda extends Lambda implements Function0 {
    public final Function0 action;

    public InvokeDelegateLambda(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
