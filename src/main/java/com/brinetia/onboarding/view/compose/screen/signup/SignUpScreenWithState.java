/*
 * Captures every argument of a SignupPreviewContent.SignupRoute call so the call can be replayed
 * with a fresh Composer. Invoking it forwards the view model, the loading flag, four callbacks,
 * the error and the text unchanged. The second invoke argument is unboxed and ignored. Of the two
 * integers, only changed is modified, gaining its lowest bit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SignupError;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class SignUpScreenWithState extends Lambda implements Function2 {

    public final SignupViewModel viewModel;
    public final boolean isLoading;
    public final Function0 onSubmit;
    public final Function0 onBack;
    public final Function0 onSkip;
    public final Function0 onRetry;
    public final SignupError error;
    public final String text;
    public final int changed;
    /**
     * Passed as given, unlike changed: with changed 0 and defaultFlags 6 stored, SignupRoute
     * receives 1 and 6.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignupPreviewContent.SignupRoute(this.viewModel, this.isLoading, this.onSubmit, this.onBack, this.onSkip, this.onRetry, this.error, this.text, composer, changed | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public SignUpScreenWithState(SignupViewModel viewModel, boolean isLoading, Function0 onSubmit, Function0 onBack, Function0 onSkip, Function0 onRetry, SignupError error, String text, int changed, int defaultFlags) {
        super(2);
        this.viewModel = viewModel;
        this.isLoading = isLoading;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.error = error;
        this.text = text;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
