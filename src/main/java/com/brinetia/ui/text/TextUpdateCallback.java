package com.brinetia.ui.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.StringCallback;
import unnamed.Unit;

/**
 * Callback that simply forwards the string value to a provided handler.
 */
@ComposeMarker
final class TextUpdateCallback extends FunctionBase<Unit> implements Function1<String, Unit> {

    public final StringCallback handler;

    @Override
    public final Object invoke(final Object obj) {
        String value = (String) obj;
        // A null value is rejected before it reaches the handler.
        Intrinsics.checkNotNullParameter(value, "value");
        // The string goes to the handler unchanged.
        this.handler.accept(value);
        return Unit.INSTANCE;
    }

    public TextUpdateCallback(final StringCallback callback) {
        super(1);
        this.handler = callback;
    }
}
