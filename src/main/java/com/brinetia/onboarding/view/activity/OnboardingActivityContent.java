package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Content of the onboarding activity: applies the system bar colors, then shows the navigation host. */
final class OnboardingActivityContent extends Lambda implements Function2 {
    public final /* synthetic */ OnboardingActivity activity;
    public final /* synthetic */ NavHostController navController;

    public OnboardingActivityContent(OnboardingActivity activity, NavHostController nav) {
        super(2);
        this.activity = activity;
        this.navController = nav;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // Skips the body only when the flags masked with 11 equal 2 and composer.getSkipping() is true. For
        // example, 2 may skip, while 3 always draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 triFunc = androidx.compose.runtime.ComposerKt.a_5;
            // Bar colors are applied before the nav host is added. The host gets this activity's
            // launching intent and the shared nav controller.
            OnboardingNavigation.SystemBarsColorEffect(composer, 0);
            Intent intentVal = this.activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intentVal, "intent");
            OnboardingNavigation.OnboardingNavHost(intentVal, this.navController, composer, 72);
        }
        return Unit.INSTANCE;
    }
}
