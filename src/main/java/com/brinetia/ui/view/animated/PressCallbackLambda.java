package com.brinetia.ui.view.animated;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.Offset;
import unnamed.Unit;

/**
 * Tap handler that ignores the tap position and runs the callback.
 */
@LambdaMetadata
final class PressCallbackLambda extends FunctionBase<Unit> implements Function1<Offset, Unit> {
    public final Function0 onTap;

    public PressCallbackLambda(Function0 onTap) {
        super(1);
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object obj) {
        // The offset is unpacked but never used, so every tap triggers the callback no matter
        // where it lands.
        long offset = ((Offset) obj).packedValue;
        onTap.invoke();
        return Unit.INSTANCE;
    }
}
