/*
 * Restart lambda that re-invokes ScreenTracker.launchOnLifecycleEvent on the Composer it is given,
 * using the event, scope, dispatcher, callback and flag values captured at construction.
 */
package com.brinetia.ui.lifecycle;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LifecycleObserverEffectContent extends Lambda implements Function2 {

    public final Lifecycle.Event event;

    public final CoroutineScope scope;

    public final CoroutineDispatcher context;

    public final Function1 callback;

    public final int changed;

    public final int defaultMask;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the stored changed flags before passing them on, so a stored 6 goes in as 7
        // and a stored 7 stays 7. The defaultMask is passed unchanged, and the second invoke
        // argument is read but ignored.
        ScreenTracker.launchOnLifecycleEvent(this.event, this.scope, this.context, this.callback, composer, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public LifecycleObserverEffectContent(
        final Lifecycle.Event bVar, final CoroutineScope coroutineScope,
        final CoroutineDispatcher vVar, final Function1 function1,
        final int i, final int i2) {
        super(2);
        this.event = bVar;
        this.scope = coroutineScope;
        this.context = vVar;
        this.callback = function1;
        this.changed = i;
        this.defaultMask = i2;
    }
}
