package com.brinetia.ui.time;

import android.os.Handler;
import android.os.Looper;

import unnamed.ComposeMarker;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.MutableValueState;

@ComposeMarker
final class DelayedTimerEffect extends FunctionBase<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    public final long activeDelayMillis;

    public final long idleDelayMillis;

    public final MutableValueState runningState;

    @Override
    public final Object invoke(final Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        // Uses the main looper so the toggle runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        TimerToggleAction toggle = new TimerToggleAction(this.runningState);
        // The delay is chosen from the flag when the effect runs: the active delay while it is
        // true, the idle delay while it is false.
        handler.postDelayed(new CountdownState.FunctionRunnable(toggle), CountdownState.readFlag(this.runningState) ? this.activeDelayMillis : this.idleDelayMillis);

        // Receives the same handler and toggle that were just posted.
        return new HandlerDisposable(handler, toggle);
    }

    public DelayedTimerEffect(
        final long j, final long j2, final MutableValueState mutableState
    ) {
        super(1);
        this.activeDelayMillis = j;
        this.idleDelayMillis = j2;
        this.runningState = mutableState;
    }
}
