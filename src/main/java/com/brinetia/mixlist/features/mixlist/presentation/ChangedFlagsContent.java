package com.brinetia.mixlist.features.mixlist.presentation;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class ChangedFlagsContent extends FunctionBase implements Function2 {
    public final int changedFlags;

    public ChangedFlagsContent(int i) {
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the flags, and the int argument is ignored.
        MixlistScreenComposables.MixlistPreview(composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
