package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class EmptyStateContent extends FunctionBase implements Function2 {
    public final int changedFlags;

    public EmptyStateContent(int i) {
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the flags.
        MixlistScreenComposables.showLoadingState(composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
