/*
 * Restartable composable body that ties a cached permissions observer to the current lifecycle
 * owner. It opens a restart group, picks the event, reuses or rebuilds the observer for the
 * permissions list, and passes the lifecycle, observer and a LifecycleObserverDisposer to
 * EffectsKt.b. If W returns a scope, a new copy of this lambda is stored as that scope's block.
 */
package com.google.accompanist.permissions;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import kotlin.Unit;

@Metadata
final class PermissionsLifecycleCheckerEffect extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final List permissions;
    public final Lifecycle.Event event;
    public final int changed;
    public final int defaults;

    public PermissionsLifecycleCheckerEffect(List list, Lifecycle.Event event, int i, int i2) {
        super(2);
        permissions = list;
        this.event = event;
        changed = i;
        defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        List permissions = this.permissions;
        Lifecycle.Event event = this.event;
        // Bit 0 is forced on: changed 6 becomes 7, and 7 stays 7, so each restart copy holds the
        // same value.
        int $changed = this.changed | 1;
        int $default = this.defaults;
        Intrinsics.checkParameterNotNull(permissions, "permissions");
        androidx.compose.runtime.Composer restartComposer = composer.startGroup(1533427666);
        // Bit 2 of the defaults mask selects ON_RESUME over the passed event: defaults 2 gives
        // ON_RESUME, defaults 1 keeps the given event.
        if (($default & 2) != 0) {
            event = Lifecycle.Event.ON_RESUME;
        }
        TriFunction triFunction = ComposerKt.a_5;
        restartComposer.z(1157296644);
        boolean invalid$iv = restartComposer.E(permissions);
        Object it$iv = restartComposer.e0();
        // A new observer is built only when E reports true for the permissions or e0 returns
        // Composer.Companion.EMPTY; otherwise the object from e0 is reused.
        if (invalid$iv || it$iv == Composer.Companion.EMPTY) {
            it$iv = new PermissionsUtilKt$PermissionsLifecycleCheckerEffect$permissionsCheckerObserver$1$1(event, permissions);
            restartComposer.J0(it$iv);
        }
        restartComposer.T(false);
        LifecycleEventObserver observer = (LifecycleEventObserver) it$iv;
        Lifecycle lifecycle = ((LifecycleOwner) restartComposer.g(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
        Intrinsics.checkExpressionNotNull(lifecycle, "LocalLifecycleOwner.current.lifecycle");
        EffectsKt.b(lifecycle, observer, new LifecycleObserverDisposer(lifecycle, observer), restartComposer);
        ScopeInvalidator scope = restartComposer.W();
        if (scope != null) {
            // The copy stores the resolved event and the unchanged defaults mask, so a restart
            // resolves the event the same way.
            scope.block = new PermissionsLifecycleCheckerEffect(permissions, event, $changed, $default);
        }
        return Unit.INSTANCE;
    }
}
