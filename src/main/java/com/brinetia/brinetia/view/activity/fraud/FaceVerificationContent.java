/*
 * Draws the face-verification screen for a FaceActivity. Unless Compose can skip, it reads the
 * view model's faceState through LiveDataAdapterKt.a and hands the result to
 * FraudScreens.PrivacyScreenSurface. Along with it go a finish callback and an action callback,
 * both wrapping the same activity.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FaceVerificationContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    /**
     * Source of the view model and the target of both callbacks; held for as long as this lambda
     * lives.
     */
    public final FaceActivity activity;

    public FaceVerificationContent(FaceActivity faceActivity) {
        this.activity = faceActivity;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the mask shows no change and no force, e.g. 2&11 equals 2.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            FaceActivity faceActivity = this.activity;
            int flags = FaceActivity.FLAGS;
            FraudScreens.PrivacyScreenSurface(LiveDataAdapterKt.a(faceActivity.getViewModel().faceState, composer), new FaceFinishCallback(this.activity), new FaceActionCallback(this.activity), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
