package com.brinetia.onboarding.view.compose.screen.debug;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel;

import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that reads the typed text as an integer, applies it as flags, then runs the
 * completion callback.
 */
final class ParseFlagsAndApplyAction extends Lambda implements Function0 {
    public final Context context;
    public final Function0 onDone;
    public final MutableState textState;
    public final OnboardingViewModel viewModel;

    public ParseFlagsAndApplyAction(OnboardingViewModel onboardingViewModel, Context context2, Function0 function0, MutableState mutableState) {
        super(0);
        this.viewModel = onboardingViewModel;
        this.context = context2;
        this.onDone = function0;
        this.textState = mutableState;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Text that is empty, non-numeric or outside int range gives null here.
        Integer parsed = StringsKt.toIntOrNull((String) this.textState.getValue());
        // Unparseable input falls back to 0. For example "12" applies 12, while "abc" applies 0.
        int flags = parsed != null ? parsed.intValue() : 0;
        // The application context is passed on, so the flags are not bound to the calling
        // context's lifetime.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        OnboardingViewModel.applyFlags(flags, applicationContext);
        // Runs only after the flags have been applied, so the completion callback sees the updated
        // state.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
