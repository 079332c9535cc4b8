package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Launches ButtonLoadingEffect in scope with checked (which may be null), onValueChange and
 * stateHolder. invoke returns before the coroutine completes.
 */
@ComposeMarker
final class ToggleLaunchAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final CoroutineScope scope;
    public final Boolean checked;
    public final Function1 onValueChange;
    public final MutableState stateHolder;

    @Override
    public final Object invoke() {
        kotlinx.coroutines.g.c(scope, null, null, new ButtonLoadingEffect(checked, onValueChange, stateHolder, null), 3);
        return Unit.a;
    }

    public ToggleLaunchAction(CoroutineScope n, Boolean b, Function1 m, MutableState fvb1) {
        super(0);
        scope = n;
        checked = b;
        onValueChange = m;
        stateHolder = fvb1;
    }
}
