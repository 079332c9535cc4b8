package com.google.accompanist.permissions;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import unnamed.PermissionHolder;
import unnamed.PermissionStatus;
import kotlin.Unit;

@Metadata
final class PermissionsRequestEffect extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final PermissionHolder holder;
    public final Function1 onResult;

    public PermissionsRequestEffect(PermissionHolder permissionHolder, Function1 function1) {
        super(1);
        holder = permissionHolder;
        onResult = function1;
    }

    @Override
    public final Object invoke(Object p) {
        // Unboxing throws on a null argument before any state is touched.
        boolean isGranted = (Boolean) p;
        PermissionHolder permissionHolder = holder;
        // The status is read again and stored in statusState before onResult runs, so statusState
        // is already current when the callback runs.
        PermissionStatus status = permissionHolder.getPermissionStatus();
        permissionHolder.statusState.setValue(status);
        onResult.invoke(isGranted);
        return Unit.INSTANCE;
    }
}
