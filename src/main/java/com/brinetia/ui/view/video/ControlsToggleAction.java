/*
 * Click action that passes the inverse of the flag read from $visibleState to $onToggle, then
 * forwards whatever Boolean comes back to $onChange.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ControlsToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState<Boolean> $visibleState;
    public final Function1 $onChange;
    public final Function1 $onToggle;

    @Override
    public final Unit invoke() {
        // A result that is not a Boolean throws ClassCastException, and a null result throws
        // during unboxing before $onChange runs.
        boolean result = (Boolean) this.$onToggle.invoke(!VideoPlayerKt.readFlag(this.$visibleState));
        this.$onChange.invoke(result);
        return Unit.INSTANCE;
    }

    public ControlsToggleAction(Function1 onToggle, Function1 onChange, MutableState<Boolean> visibleState) {
        super(0);
        this.$onToggle = onToggle;
        this.$onChange = onChange;
        this.$visibleState = visibleState;
    }
}
