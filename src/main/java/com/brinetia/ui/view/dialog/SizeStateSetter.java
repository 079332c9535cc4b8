package com.brinetia.ui.view.dialog;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.MutableValue;
import unnamed.SizeUtils;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Stores each reported size in sizeState. The packed long is boxed back into a SizeUtils, so the
 * state holds that object rather than the raw long.
 */
@KotlinMetadata
final class SizeStateSetter extends LambdaBase<Unit> implements Function1<SizeUtils, Unit> {
    public final MutableValue sizeState;

    public SizeStateSetter(MutableValue sizeState) {
        super(1);
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        long packed = ((SizeUtils) sizeArg).packedValue;
        sizeState.setValue(SizeUtils.box(packed));
        return Unit.a;
    }
}
