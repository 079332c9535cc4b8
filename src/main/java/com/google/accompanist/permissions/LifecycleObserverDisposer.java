package com.google.accompanist.permissions;

import androidx.lifecycle.e0;
import androidx.lifecycle.k0;

import unnamed.ComposeMarker;
import unnamed.EffectResult;
import unnamed.EffectScope;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LifecycleObserverDisposable;

@ComposeMarker
final class LifecycleObserverDisposer extends FunctionBase<EffectResult> implements Function1<EffectScope, EffectResult> {

    public final e0 lifecycle;
    public final k0 observer;

    public LifecycleObserverDisposer(e0 e0Var, k0 k0Var) {
        super(1);
        lifecycle = e0Var;
        observer = k0Var;
    }

    @Override
    public final Object invoke(Object S) {
        EffectScope DisposableEffect = (EffectScope) S;
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        // The observer goes to lifecycle.a when the effect enters; the returned disposable holds
        // the same lifecycle and observer for the disposal step.
        lifecycle.a(observer);
        return new LifecycleObserverDisposable(lifecycle, observer);
    }
}
