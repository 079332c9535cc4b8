/*
 * Disposable-effect body that replaces the CountdownJob held in timerState. It cancels the current
 * job, then stores a new job built from the start time, the interval, an ElapsedTimeSetter writing
 * into timeState, and the finish callback. It starts that job and returns a JobDisposable over
 * timerState. The cancel has to come first, because once the slot is overwritten the old job is no
 * longer reachable through timerState.
 */
package com.brinetia.ui.time;

import unnamed.CountdownJob;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JobDisposable;
import androidx.compose.runtime.MutableState;

final class CountdownTimerEffect extends Lambda implements Function1 {

    public final long startMillis;

    public final long intervalMillis;

    public final Function0 onFinished;

    public final MutableState timerState;

    public final MutableState timeState;

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        ((CountdownJob) this.timerState.getValue()).cancel();
        MutableState timerState = this.timerState;
        long startMillis = this.startMillis;
        long intervalMillis = this.intervalMillis;
        ElapsedTimeSetter onTick = new ElapsedTimeSetter(this.timeState);
        Function0 onFinished = this.onFinished;
        timerState.setValue(new CountdownJob(startMillis, intervalMillis, onTick, onFinished));
        ((CountdownJob) this.timerState.getValue()).start();

        MutableState jobState = this.timerState;
        return new JobDisposable(jobState);
    }

    public CountdownTimerEffect(
        final long startMillis, final long intervalMillis,
        final Function0 onFinished, final MutableState mutableState,
        final MutableState mutableState2
    ) {
        super(1);
        this.startMillis = startMillis;
        this.intervalMillis = intervalMillis;
        this.onFinished = onFinished;
        this.timerState = mutableState;
        this.timeState = mutableState2;
    }
}
