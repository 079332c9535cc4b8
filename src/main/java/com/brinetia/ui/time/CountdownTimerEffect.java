package com.brinetia.ui.time;

import unnamed.ComposeMarker;
import unnamed.CountdownJob;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.JobDisposable;
import unnamed.MutableValueState;

/**
 * Effect body that replaces the countdown job held in timerState and starts the new one.
 */
@ComposeMarker
final class CountdownTimerEffect extends FunctionBase<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    public final long startMillis;

    public final long intervalMillis;

    public final Function0 onFinished;

    public final MutableValueState timerState;

    public final MutableValueState timeState;

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
        ((CountdownJob) this.timerState.getValue()).cancel();
        MutableValueState timerState = this.timerState;
        long startMillis = this.startMillis;
        long intervalMillis = this.intervalMillis;
        // Each tick from the new job is written into timeState.
        ElapsedTimeSetter onTick = new ElapsedTimeSetter(this.timeState);
        Function0 onFinished = this.onFinished;
        // Stored first, then started. start() reads the job back from the state.
        timerState.setValue(new CountdownJob(startMillis, intervalMillis, onTick, onFinished));
        ((CountdownJob) this.timerState.getValue()).start();

        MutableValueState jobState = this.timerState;
        // The disposable receives the state holder, not the job itself.
        return new JobDisposable(jobState);
    }

    public CountdownTimerEffect(
        final long startMillis, final long intervalMillis,
        final Function0 onFinished, final MutableValueState mutableState,
        final MutableValueState mutableState2
    ) {
        super(1);
        this.startMillis = startMillis;
        this.intervalMillis = intervalMillis;
        this.onFinished = onFinished;
        this.timerState = mutableState;
        this.timeState = mutableState2;
    }
}
