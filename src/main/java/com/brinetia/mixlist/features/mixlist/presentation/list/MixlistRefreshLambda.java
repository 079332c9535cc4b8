/*
 * Reacts to a LiveOpsEvent4 by asking the view model's coroutineLauncher to launch with the view
 * model's own scope. The event is not read beyond the f call.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRefreshLambda extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function1<unnamed.LiveOpsEvent4, unnamed.Unit> {
    public final com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel;

    public MixlistRefreshLambda(com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        unnamed.Intrinsics.f((unnamed.LiveOpsEvent4) p1, "it");
        com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel v0 = this.viewModel;
        // Each invocation makes one launch call, so repeated events make repeated launch calls.
        v0.coroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(v0));
        return unnamed.Unit.INSTANCE;
    }
}
