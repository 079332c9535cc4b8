/*
 * Change listener that ignores the Boolean it receives. It writes the controller's c() value into
 * toggleState through b(), then passes the controller's b() value to onToggle, so onToggle always
 * runs after the state write.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ToggleController;
import kotlin.Unit;

final class CheckedChangeHandler extends Lambda implements Function1 {
    public final ToggleController controller;
    public final Function1 onToggle;
    public final MutableState toggleState;

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        toggleState.b(controller.c());
        onToggle.invoke(controller.b());
        return Unit.INSTANCE;
    }

    public CheckedChangeHandler(ToggleController fc, Function1 m, MutableState fvb1) {
        super(1);
        controller = fc;
        onToggle = m;
        toggleState = fvb1;
    }
}
