package com.brinetia.brinetia.view.activity.appeal;

import androidx.compose.runtime.p0;

import unnamed.Function2;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.UiComposer;
import unnamed.Unit;

/**
 * Root content set on the activity. It reads the view model fresh each time it composes.
 */
@GeneratedLambda
final class ActivityScreenContent extends FunctionBase<Unit> implements Function2<UiComposer, Integer, Unit> {

    public final SubmitAppealActivity activity;

    public ActivityScreenContent(final SubmitAppealActivity submitAppealActivity) {
        super(2);
        this.activity = submitAppealActivity;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final UiComposer composer = (UiComposer) o;
        // Skips when the incoming flags show no change and skipping is allowed.
        if ((((Number) n).intValue() & 0xB) != 0x2 || !composer.isSkipping()) {
            final Function3 customViewComposable = p0.a_5;
            final SubmitAppealActivity activity = this.activity;
            final int stable = SubmitAppealActivity.stableFlags;
            // 72 passes fixed stability bits for the activity and view model arguments, since this
            // root call has no parent flags to forward.
            SubmitAppealActivity.appealScreen(activity, activity.getViewModel(), composer, 72);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
