/*
 * Function body for a Compose DisposableEffect over one lifecycle and one observer. When invoked
 * with its DisposableEffectScope it checks the scope is non-null, calls lifecycle.a with the
 * observer, and returns a new LifecycleObserverDisposable built from the same lifecycle and
 * observer as the effect's result. PermissionsLifecycleCheckerEffect builds a new one on each pass
 * and hands it to EffectsKt.b.
 */
package com.google.accompanist.permissions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Metadata;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LifecycleObserverDisposable;

@Metadata
final class LifecycleObserverDisposer extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposer(Lifecycle e0Var, LifecycleEventObserver k0Var) {
        super(1);
        lifecycle = e0Var;
        observer = k0Var;
    }

    @Override
    public final Object invoke(Object S) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) S;
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        // This call comes before the result is built, so if it throws, no disposal result is
        // returned.
        lifecycle.a(observer);
        return new LifecycleObserverDisposable(lifecycle, observer);
    }
}
