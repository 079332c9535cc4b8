package com.brinetia.ui.view.bottomsheet;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

/**
 * Always supplies 0 as a Long.
 */
@ComposeMarker
final class ZeroDurationProvider extends FunctionBase<Long> implements Function0<Long> {
    @Override
    public final Object invoke() {
        return 0L;
    }

    protected ZeroDurationProvider() {
        super(0);
    }
}
