package com.brinetia.ui.view.dialog;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.SizeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stores each reported size in sizeState. The packed long is boxed back into a SizeUtils, so the
 * state holds that object rather than the raw long.
 */
final class SizeStateSetter extends Lambda implements Function1 {
    public final MutableState sizeState;

    public SizeStateSetter(MutableState sizeState) {
        super(1);
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        long packed = ((SizeUtils) sizeArg).packedValue;
        sizeState.setValue(SizeUtils.box(packed));
        return Unit.INSTANCE;
    }
}
