/*
 * Calls OnboardingNavigation.OnboardingNavHost with the stored intent, the stored nav controller
 * and the stored flags, plus the composer it receives.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class IntentContentWrapper extends Lambda implements Function2 {
    public final /* synthetic */ Intent intent;
    public final /* synthetic */ NavHostController navController;
    /**
     * Fixed at construction, so every invoke reuses the same value.
     */
    public final /* synthetic */ int changed;

    public IntentContentWrapper(Intent intent, NavHostController navController, int flags) {
        super(2);
        this.intent = intent;
        this.navController = navController;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int flagsVal = ((Number) p1).intValue();

        // The stored flags are ORed with 1 before the call, so 8 becomes 9 while 9 stays 9.
        OnboardingNavigation.OnboardingNavHost(
                this.intent,
                this.navController,
                compose,
                this.changed | 1);

        return Unit.INSTANCE;
    }
}
