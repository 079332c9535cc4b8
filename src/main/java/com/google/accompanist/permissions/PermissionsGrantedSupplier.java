package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function0;

@ComposeMarker
final class PermissionsGrantedSupplier extends FunctionBase<Boolean> implements Function0<Boolean> {

    protected PermissionsGrantedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
