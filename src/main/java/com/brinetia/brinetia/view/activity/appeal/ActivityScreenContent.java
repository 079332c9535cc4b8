/*
 * Composable body for the appeal screen: unless Compose reports that it may skip, it renders
 * appealScreen with the activity's own view model and a fixed flag value of 72.
 */
package com.brinetia.brinetia.view.activity.appeal;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class ActivityScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;

    public ActivityScreenContent(final SubmitAppealActivity submitAppealActivity) {
        super(2);
        this.activity = submitAppealActivity;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        // Rendering happens unless the masked flags equal 2 and the composer is skipping. A flag
        // of 2 gives 2 & 0xB = 2, so a skipping composer jumps to the group end. A flag of 3 gives
        // 3, which always renders.
        if ((((Number) n).intValue() & 0xB) != 0x2 || !composer.getSkipping()) {
            final Function3 customViewComposable = ComposerKt.a_5;
            final SubmitAppealActivity activity = this.activity;
            final int stable = SubmitAppealActivity.stableFlags;
            SubmitAppealActivity.appealScreen(activity, activity.getViewModel(), composer, 72);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
