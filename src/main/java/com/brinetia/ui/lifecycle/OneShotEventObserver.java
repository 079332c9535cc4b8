/*
 * Lifecycle observer whose u method compares each incoming event with the stored target event. On
 * a match, it launches a coroutine in the stored scope on the stored dispatcher that runs a
 * CallbackInvokeLambda wrapping the callback. Nothing is unregistered after a match, so every
 * later occurrence of the same event launches again.
 */
package com.brinetia.ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer that launches the callback whenever the target lifecycle event occurs.
 */
public final class OneShotEventObserver implements LifecycleEventObserver {

    public final Lifecycle.Event event;

    public final CoroutineScope scope;

    public final CoroutineDispatcher context;

    public final Function1 callback;

    @Override
    public final void u(final LifecycleOwner owner, final Lifecycle.Event state) {
        Lifecycle.Event event = this.event;
        CoroutineScope scope = this.scope;
        CoroutineDispatcher context = this.context;
        Function1 callback = this.callback;

        // The null checks cover only the target event and the callback; scope and dispatcher reach
        // launch unchecked.
        Intrinsics.checkNotNullParameter(event, "$event");
        Intrinsics.checkNotNullParameter(callback, "$callback");

        // Compares enum constants by identity; the owner argument is not used.
        if (state == event) {
            kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallbackInvokeLambda(callback, null));
        }
    }

    public OneShotEventObserver(
        final Lifecycle.Event bVar, final CoroutineScope coroutineScope,
        final CoroutineDispatcher vVar, final Function1 function1
    ) {
        this.event = bVar;
        this.scope = coroutineScope;
        this.context = vVar;
        this.callback = function1;
    }
}
