package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

@ComposeMarker
final class PermissionsBooleanStub extends FunctionBase<Unit> implements Function1<Boolean, Unit> {

    protected PermissionsBooleanStub() {
        super(0);
    }

    /**
     * invoke unboxes its argument, so a null or non-Boolean value throws at once.
     */
    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        throw null;
    }
}
