/*
 * Callback that closes the signup bottom sheet activity it holds by calling finish on it, then
 * returns Unit.
 */
package com.brinetia.onboarding.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    public final SignupBottomSheetActivity $activity;

    public FinishActivityAction(SignupBottomSheetActivity signupBottomSheetActivity) {
        super(0);
        this.$activity = signupBottomSheetActivity;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Every call targets the same stored activity, because this callback keeps a reference to
        // that activity for as long as the callback lives.
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
