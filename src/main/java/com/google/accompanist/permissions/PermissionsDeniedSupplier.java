package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function0;

@ComposeMarker
final class PermissionsDeniedSupplier extends FunctionBase<Boolean> implements Function0<Boolean> {

    protected PermissionsDeniedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
