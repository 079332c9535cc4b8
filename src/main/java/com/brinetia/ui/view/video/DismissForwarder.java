/*
 * Runs the captured action each time it is invoked and returns Unit. It behaves the same as
 * ClickForwarder and differs only in type.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class DismissForwarder extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $action;

    @Override
    public final Unit invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }

    public DismissForwarder(Function0<Unit> action) {
        super(0);
        this.$action = action;
    }
}
