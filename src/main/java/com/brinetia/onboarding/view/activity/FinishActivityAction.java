package com.brinetia.onboarding.view.activity;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Closes the hosting bottom-sheet activity. It is passed to SignupScreen as that screen's first
 * callback.
 */
@d6b
final class FinishActivityAction extends ci9<sfj> implements k27<sfj> {
    public final SignupBottomSheetActivity $activity;

    public FinishActivityAction(SignupBottomSheetActivity signupBottomSheetActivity) {
        super(0);
        this.$activity = signupBottomSheetActivity;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        this.$activity.finish();
        return sfj.a;
    }
}
