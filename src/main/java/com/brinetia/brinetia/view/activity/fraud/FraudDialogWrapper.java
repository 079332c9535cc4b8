/*
 * Reruns RegionUnavailableDialog with the captured message and the dismiss, Facebook and Twitter
 * callbacks. This lets that dialog recompose on its own with the arguments of its last call.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FraudDialogWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * Passed through unchanged, null included.
     */
    public final String message;
    public final Function0 onDismiss;
    public final Function0 onFacebook;
    public final Function0 onTwitter;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 of the captured mask forces the dialog to run rather than skip; the
        // changed argument to invoke is read but ignored.
        RegionUnavailableDialogActivityKt.RegionUnavailableDialog(this.message, this.onDismiss, this.onFacebook, this.onTwitter, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public FraudDialogWrapper(int changedFlags, String message, Function0 onDismiss, Function0 onFacebook, Function0 onTwitter) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.onFacebook = onFacebook;
        this.onTwitter = onTwitter;
        this.changedFlags = changedFlags;
        super(2);
    }
}
