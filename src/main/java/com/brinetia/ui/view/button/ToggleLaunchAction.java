/*
 * Click action that starts a coroutine on the captured scope running ButtonLoadingEffect with the
 * checked value, the change callback and the state holder. It returns Unit without waiting, and
 * each call launches a separate coroutine.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ToggleLaunchAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Boolean checked;
    public final Function1 onValueChange;
    public final MutableState stateHolder;

    @Override
    public final Object invoke() {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ButtonLoadingEffect(checked, onValueChange, stateHolder, null));
        return Unit.INSTANCE;
    }

    public ToggleLaunchAction(CoroutineScope n, Boolean b, Function1 m, MutableState fvb1) {
        super(0);
        scope = n;
        checked = b;
        onValueChange = m;
        stateHolder = fvb1;
    }
}
