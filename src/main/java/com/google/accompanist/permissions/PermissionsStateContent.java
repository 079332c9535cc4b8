/*
 * Restart lambda that reruns PermissionsComposables.lifecycleCheckerEffect with the stored holder,
 * event and defaults mask on the given composer, passing the stored changed flags with bit 0 set.
 */
package com.google.accompanist.permissions;

import androidx.lifecycle.Lifecycle;

import androidx.compose.runtime.Composer;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.google.accompanist.permissions.MutablePermissionState;
import kotlin.Unit;

@Metadata
final class PermissionsStateContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final MutablePermissionState holder;
    public final Lifecycle.Event event;
    public final int changed;
    public final int defaults;

    public PermissionsStateContent(MutablePermissionState permissionHolder, Lifecycle.Event event, int i, int i2) {
        super(2);
        holder = permissionHolder;
        this.event = event;
        changed = i;
        defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The OR sets bit 0 and keeps the other bits, so changed 4 gives 5 and 5 stays 5, and
        // repeated restarts pass the same flags.
        PermissionsComposables.lifecycleCheckerEffect(holder, event, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
