/*
 * Click callback that starts a BoostedInviteClickLambda coroutine in the referral view model's
 * scope and then calls the view model's listener. launch returns without waiting, so onLaunch can
 * run before the coroutine's work has finished, and the coroutine is cancelled together with the
 * view model's scope.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.ReferralViewModel;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

final class LaunchReferralAction extends Lambda<Unit> implements Function0<Unit> {
    public final ReferralViewModel viewModel;

    @Override
    public final Unit invoke() {
        ReferralViewModel vm = viewModel;
        // getClass throws NullPointerException for a null view model before anything is launched.
        vm.getClass();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BoostedInviteClickLambda(vm, null));
        vm.listener.onLaunch();
        return Unit.INSTANCE;
    }

    public LaunchReferralAction(ReferralViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
