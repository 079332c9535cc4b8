/*
 * DisposableEffect body that attaches a launcher registration to a permission state holder while
 * the effect is active. On entry it checks the scope is non-null and stores the launcher in the
 * holder's launcher field, then returns an onDispose result that works on the same holder.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.LauncherRegistration;
import com.google.accompanist.permissions.MutablePermissionState;

@Metadata
final class PermissionsObserverEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    public final MutablePermissionState holder;
    public final LauncherRegistration launcher;

    public PermissionsObserverEffect(MutablePermissionState permissionHolder, LauncherRegistration launcherRegistration) {
        super(1);
        holder = permissionHolder;
        launcher = launcherRegistration;
    }

    @Override
    public final Object invoke(Object n) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) n;
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        MutablePermissionState permissionHolder = holder;
        // This overwrites any launcher already held, and disposal sets the field to null rather
        // than the earlier value, so with two such effects on one holder, the first to dispose
        // leaves it with none.
        permissionHolder.launcher = launcher;
        // The returned result is built from the same holder, so disposal works on the object this
        // effect changed: it detaches the launcher again.
        return DisposableEffect.onDispose(() -> {
            permissionHolder.launcher = null;
            return Unit.INSTANCE;
        });
    }
}
