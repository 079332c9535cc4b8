package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class ViewModelStateContent extends FunctionBase implements Function2 {
    public final MixlistViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public ViewModelStateContent(MixlistViewModel mixlistViewModel, int i, int i2) {
        this.viewModel = mixlistViewModel;
        this.changedFlags = i;
        this.defaultFlags = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the changed flags, the default flags are passed unchanged, and the
        // int argument is ignored.
        MixlistScreenComposables.MixlistScreen(this.viewModel, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
