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
 * Click action that reads the typed text as an integer, sets it as the signup AB group, then
 * runs the completion callback.
 */
final class ParseFlagsAndApplyAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final Function0<Unit> onDone;
    public final MutableState<String> textState;
    public final OnboardingViewModel viewModel;

    public ParseFlagsAndApplyAction(OnboardingViewModel viewModel, Context context, Function0<Unit> onDone, MutableState<String> textState) {
        super(0);
        this.viewModel = viewModel;
        this.context = context;
        this.onDone = onDone;
        this.textState = textState;
    }

    @Override // unnamed.Function0
    public final Unit invoke() {
        // Text that is empty, non-numeric or outside int range gives null here.
        Integer parsed = StringsKt.toIntOrNull(this.textState.getValue());
        // Unparseable input falls back to 0, which resets the group. For example "12" sets 12,
        // while "abc" sets 0.
        int flags = parsed != null ? parsed.intValue() : 0;
        // The application context is passed on, so the group change is not bound to the calling
        // context's lifetime.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        OnboardingViewModel.Companion.setAbGroup(flags, applicationContext);
        // Runs right after the group change is launched; the change itself finishes in the
        // background.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
