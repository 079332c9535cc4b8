/*
 * A no-argument action that emits the shared Retry event into the view model's refresh flow. Every
 * call emits the same singleton instance.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MixlistEvent;
import kotlin.Unit;
final class RetryEventSender extends Lambda implements Function0 {
    public final MixlistViewModel viewModel;

    public RetryEventSender(MixlistViewModel mixlistViewModel) {
        this.viewModel = mixlistViewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.viewModel.refreshStateFlow.emit(MixlistEvent.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}
