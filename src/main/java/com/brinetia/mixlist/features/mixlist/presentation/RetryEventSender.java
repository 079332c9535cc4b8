package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.MixlistEvent;
import unnamed.Unit;

@Metadata
final class RetryEventSender extends FunctionBase implements Function0 {
    public final MixlistViewModel viewModel;

    public RetryEventSender(MixlistViewModel mixlistViewModel) {
        this.viewModel = mixlistViewModel;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Sends Retry through refreshStateFlow, so whoever collects that flow decides what a retry
        // does.
        this.viewModel.refreshStateFlow.emit(MixlistEvent.Retry.INSTANCE);
        return Unit.INSTANCE;
    }
}
