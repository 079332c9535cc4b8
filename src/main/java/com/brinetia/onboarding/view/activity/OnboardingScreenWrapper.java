/*
 * Calls SignupScreens.SignupScreen with the stored back, skip and later callbacks, the view model,
 * the composer it receives and the stored flags.
 */
package com.brinetia.onboarding.view.activity;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

final class OnboardingScreenWrapper extends Lambda implements Function2 {
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ Function0 onSkip;
    public final /* synthetic */ Function0 onLater;
    /**
     * Set once at construction. Each invoke sends it ORed with 1, so 0 becomes 1 and 6 becomes 7.
     */
    public final /* synthetic */ int changed;

    /**
     * The parameters are stored in the same order SignupScreen takes them, with onBack first and
     * the view model second.
     */
    public OnboardingScreenWrapper(
            Function0 onBack,
            OnboardingViewModel5 viewModel,
            Function0 onSkip,
            Function0 onLater,
            int flags) {
        super(2);
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onSkip = onSkip;
        this.onLater = onLater;
        this.changed = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int flagsVal = ((Number) p1).intValue();

        SignupScreens.SignupScreen(
                this.onBack,
                this.viewModel,
                this.onSkip,
                this.onLater,
                compose,
                this.changed | 1);

        return Unit.INSTANCE;
    }
}
