package com.brinetia.ui.view.dialog;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Stores each reported size in sizeState. The packed long is boxed back into an IntSize, so the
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
        long packed = ((IntSize) sizeArg).getPackedValue();
        sizeState.setValue(IntSize.box(packed));
        return Unit.INSTANCE;
    }
}
