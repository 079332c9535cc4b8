package com.google.accompanist.permissions;

import java.util.Map;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

@ComposeMarker
final class PermissionsResultStub extends FunctionBase<Unit> implements Function1<Map<String, Boolean>, Unit> {

    protected PermissionsResultStub() {
        super(0);
    }

    @Override
    public final Object invoke(Object p) {
        Map permissionsResult = (Map) p;
        // A null permissionsResult map fails this check, naming that parameter, before anything
        // else runs.
        Intrinsics.checkParameterNotNull(permissionsResult, "permissionsResult");
        throw null;
    }
}
