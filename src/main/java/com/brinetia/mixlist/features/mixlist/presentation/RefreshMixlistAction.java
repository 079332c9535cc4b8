/*
 * A no-argument action that starts a PulseFlagLambda coroutine on the given scope with the shared
 * state holder, then invokes the refresh callback.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
final class RefreshMixlistAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onRefresh;
    public final MutableState stateHolder;

    public RefreshMixlistAction(CoroutineScope coroutineScope, Function0 function0, MutableState mutableState) {
        this.scope = coroutineScope;
        this.onRefresh = function0;
        this.stateHolder = mutableState;
        super(0);
    }

    @Override
    public final Object invoke() {
        // launch returns without waiting, so onRefresh runs whether or not the coroutine body has
        // started. Nothing orders the two beyond that.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PulseFlagLambda(this.stateHolder, null));
        this.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
