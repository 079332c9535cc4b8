/*
 * Disposable-effect body that, when run with a DisposableEffectScope, builds a
 * OneShotEventObserver from the stored event, scope, dispatcher and callback. It passes that
 * observer to the lifecycle obtained from the owner, then returns an ObserverDisposable holding
 * the same owner and observer. Because one observer instance is shared by the lifecycle call and
 * the returned disposable, both refer to the same object.
 */
package com.brinetia.ui.lifecycle;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObserverDisposable;
import androidx.lifecycle.LifecycleOwner;

final class LifecycleObserverEffect extends Lambda implements Function1 {

    public final LifecycleOwner owner;

    public final Lifecycle.Event event;

    public final CoroutineScope scope;

    public final CoroutineDispatcher context;

    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        // Throws if the scope argument is null; the scope is not otherwise used.
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        Lifecycle.Event event = this.event;
        CoroutineScope scope = this.scope;
        CoroutineDispatcher context = this.context;
        Function1 callback = this.callback;
        OneShotEventObserver oneShotEventObserver = new OneShotEventObserver(event, scope, context, callback);
        this.owner.getLifecycle().a(oneShotEventObserver);
        LifecycleOwner owner = this.owner;
        // Receives the exact observer instance passed to the lifecycle above, not a new one.
        return new ObserverDisposable(owner, oneShotEventObserver);
    }

    public LifecycleObserverEffect(
        final LifecycleOwner userInfo, final Lifecycle.Event log,
        final CoroutineScope onBackPress, final CoroutineDispatcher state,
        final Function1 onClick
    ) {
        super(1);
        this.owner = userInfo;
        this.event = log;
        this.scope = onBackPress;
        this.context = state;
        this.callback = onClick;
    }
}
