package com.google.accompanist.permissions;

import java.util.Map;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

@ComposeMarker
final class PermissionsResultMapListener extends FunctionBase<Unit> implements Function1<Map<String, ? extends Boolean>, Unit> {

    protected PermissionsResultMapListener() {
        super(0);
    }

    @Override
    public final Object invoke(Object p) {
        Map it = (Map) p;
        // A null result map is rejected; otherwise its contents are ignored and Unit is returned.
        Intrinsics.checkParameterNotNull(it, "it");
        return Unit.INSTANCE;
    }
}
