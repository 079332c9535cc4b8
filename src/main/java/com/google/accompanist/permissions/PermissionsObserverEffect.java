package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.DisposableHandle;
import unnamed.EffectResult;
import unnamed.EffectScope;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LauncherRegistration;
import unnamed.PermissionHolder;

@ComposeMarker
final class PermissionsObserverEffect extends FunctionBase<EffectResult> implements Function1<EffectScope, EffectResult> {

    public final PermissionHolder holder;
    public final LauncherRegistration launcher;

    public PermissionsObserverEffect(PermissionHolder permissionHolder, LauncherRegistration launcherRegistration) {
        super(1);
        holder = permissionHolder;
        launcher = launcherRegistration;
    }

    @Override
    public final Object invoke(Object n) {
        EffectScope DisposableEffect = (EffectScope) n;
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        PermissionHolder permissionHolder = holder;
        // The launcher is attached to the holder when the effect enters, not at construction.
        permissionHolder.launcher = launcher;
        // The returned DisposableHandle is built from the same holder, so disposal works on the
        // object this effect changed.
        return new DisposableHandle(permissionHolder);
    }
}
