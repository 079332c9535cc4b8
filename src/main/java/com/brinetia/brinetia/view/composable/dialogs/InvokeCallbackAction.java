/*
 * Wraps a stored Function0 in another Function0. Each invoke calls onClick exactly once and
 * returns Unit, and any exception thrown by onClick reaches the caller.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class InvokeCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 onClick;

    @Override
    public final Unit invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackAction(Function0 onClick) {
        super(0);
        this.onClick = onClick;
    }
}
