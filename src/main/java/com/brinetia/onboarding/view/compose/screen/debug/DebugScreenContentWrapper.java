/*
 * Restart lambda for DebugMenu. It keeps the view model, the back callback and the caller's
 * changed and default flags, and passes them again through whatever Composer it is invoked with.
 * The boxed int it receives is unboxed and dropped.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import com.brinetia.onboarding.viewModel.OnboardingViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DebugScreenContentWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 onBack;
    public final OnboardingViewModel viewModel;

    public DebugScreenContentWrapper(OnboardingViewModel viewModel, Function0 onBack, int changed, int defaults) {
        super(2);
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the changed flags get their lowest bit set, so 8 becomes 9. The default flags pass
        // through as stored.
        DebugScreenContentKt.DebugMenu(this.viewModel, this.onBack, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
