/*
 * Signup completion callback that starts OnSignupCompleteTask on the activity's lifecycle scope,
 * runs the static onSignupComplete callback, then resets both static callbacks to placeholder
 * instances.
 */
package com.brinetia.onboarding.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetSignupCallbacksAction extends Lambda implements Function0 {
    public final SignupBottomSheetActivity $activity;

    public ResetSignupCallbacksAction(SignupBottomSheetActivity signupBottomSheetActivity) {
        super(0);
        this.$activity = signupBottomSheetActivity;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // The launched task is not awaited, so the lines below can run before it does. It is
        // cancelled together with the activity's lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.$activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnSignupCompleteTask(this.$activity, null));
        SignupBottomSheetActivity.onSignupComplete.invoke();
        // The callback is replaced only after it has been invoked, so a second call runs
        // UnitLambda rather than repeating the caller's callback.
        SignupBottomSheetActivity.onSignupComplete = UnitLambda.INSTANCE;
        SignupBottomSheetActivity.onLoginSuccess = NoOpDismiss.INSTANCE;
        return Unit.INSTANCE;
    }
}
