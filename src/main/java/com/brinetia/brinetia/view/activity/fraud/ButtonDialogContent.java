/*
 * Reruns FraudScreens.FraudActionButton with the captured title, cancelable flag and click
 * callback. It passes both masks from the original call, so the button can be recomposed
 * independently.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ButtonDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final boolean cancelable;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Defaults mask, passed through unchanged; unlike changedFlags it gets no forced bit.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags | 1 forces the call to run instead of skipping, e.g. 0 becomes 1.
        FraudScreens.FraudActionButton(this.title, this.cancelable, this.onClick, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public ButtonDialogContent(String title, boolean cancelable, Function0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.cancelable = cancelable;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        super(2);
    }
}
