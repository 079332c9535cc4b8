/*
 * Re-invokes FraudComposables.ActionPair with the two captured click callbacks, so the composition
 * can rerun that composable on its own with the same arguments.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ActionPairContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    /**
     * Change mask captured from the original call; its bits are reused on every rerun.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing 1 sets bit 0 of the change mask, which Compose reads as a forced run, so
        // changedFlags 6 becomes 7. The changed value passed to invoke is unboxed but not used.
        FraudComposables.ActionPair(this.onFirstAction, this.onSecondAction, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ActionPairContent(int changedFlags, Function0 onFirstAction, Function0 onSecondAction) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.changedFlags = changedFlags;
        super(2);
    }
}
