package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.MutableState;
import unnamed.Unit;

@Metadata
final class RefreshMixlistAction extends FunctionBase implements Function0 {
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
        // The coroutine is launched before onRefresh runs, but it only starts running
        // asynchronously, so the refresh callback is called right away.
        kotlinx.coroutines.g.c(this.scope, null, null, new PulseFlagLambda(this.stateHolder, null), 3);
        this.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
