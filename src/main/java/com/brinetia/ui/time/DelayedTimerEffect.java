/*
 * Disposable-effect body that posts a TimerToggleAction, wrapped in
 * CountdownState.FunctionRunnable, to a main-looper Handler. It returns a HandlerDisposable
 * holding that handler and runnable. The delay depends on the current flag in runningState.
 */
package com.brinetia.ui.time;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

final class DelayedTimerEffect extends Lambda implements Function1 {

    public final long activeDelayMillis;

    public final long idleDelayMillis;

    public final MutableState runningState;

    @Override
    public final Object invoke(final Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        Handler handler = new Handler(Looper.getMainLooper());
        TimerToggleAction toggle = new TimerToggleAction(this.runningState);
        Runnable runnable = new CountdownState.FunctionRunnable(toggle);
        // When CountdownState.readFlag reports true, the active delay is used, otherwise the idle
        // delay. For example, with 1000 and 3000, a true flag fires after 1000 ms.
        handler.postDelayed(runnable, CountdownState.readFlag(this.runningState) ? this.activeDelayMillis : this.idleDelayMillis);

        // Receives the same handler and runnable that were just posted.
        return new HandlerDisposable(handler, runnable);
    }

    public DelayedTimerEffect(
        final long j, final long j2, final MutableState mutableState
    ) {
        super(1);
        this.activeDelayMillis = j;
        this.idleDelayMillis = j2;
        this.runningState = mutableState;
    }
}
