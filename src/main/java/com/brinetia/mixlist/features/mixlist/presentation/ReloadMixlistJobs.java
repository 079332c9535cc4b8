/*
 * Restarts loading in the view model. It cancels the collect and refresh jobs when present, then
 * launches LoadMixlistLambda in the view model scope and stores the new job as refreshJob.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import kotlinx.coroutines.JobSupport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

final class ReloadMixlistJobs extends Lambda implements Function0 {
    public final MixlistViewModel viewModel;

    public ReloadMixlistJobs(MixlistViewModel mixlistViewModel) {
        this.viewModel = mixlistViewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        MixlistViewModel mixlistViewModel = this.viewModel;
        // Either job may be null, so each cancel is guarded.
        Job job2 = mixlistViewModel.collectJob;
        if (job2 != null) {
            ((JobSupport) job2).cancel(null);
        }
        Job job3 = mixlistViewModel.refreshJob;
        if (job3 != null) {
            ((JobSupport) job3).cancel(null);
        }
        // collectJob is cancelled but not replaced here, so it stays a cancelled job until other
        // code sets it.
        mixlistViewModel.refreshJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(mixlistViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMixlistLambda(mixlistViewModel, null));
        return Unit.INSTANCE;
    }
}
