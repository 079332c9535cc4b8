package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Unit;

@ComposeMarker
final class PermissionsNoOpBooleanHandler extends FunctionBase<Unit> implements Function1<Boolean, Unit> {

    public PermissionsNoOpBooleanHandler() {
        super(1);
    }

    /**
     * Unboxing makes a null or non-Boolean argument throw; any other value is ignored and Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        return Unit.INSTANCE;
    }
}
