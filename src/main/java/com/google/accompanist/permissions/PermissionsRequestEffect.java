/*
 * Permission-result callback: given whether the permission was granted, it refreshes the holder's
 * stored status from getPermissionStatus and then forwards that Boolean to onResult, returning
 * Unit.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import kotlin.Unit;

@Metadata
final class PermissionsRequestEffect extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final MutablePermissionState holder;
    public final Function1 onResult;

    public PermissionsRequestEffect(MutablePermissionState permissionHolder, Function1 function1) {
        super(1);
        holder = permissionHolder;
        onResult = function1;
    }

    @Override
    public final Object invoke(Object p) {
        // A null argument fails at this unboxing, before the holder or callback is touched; the
        // stored status comes from the holder, not from this flag.
        boolean isGranted = (Boolean) p;
        MutablePermissionState permissionHolder = holder;
        // The status is read again and stored (setStatus) before onResult runs, so the status
        // is already current when the callback runs.
        PermissionStatus status = permissionHolder.getPermissionStatus();
        permissionHolder.setStatus(status);
        onResult.invoke(isGranted);
        return Unit.INSTANCE;
    }
}
