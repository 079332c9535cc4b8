/*
 * Callback that redraws the appeal screen with a view model captured at construction, not one
 * fetched from the activity, using the composer Compose supplies.
 */
package com.brinetia.brinetia.view.activity.appeal;

import com.brinetia.brinetia.viewModel.viewModels.appeal.AppealViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class ViewModelContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final AppealViewModel viewModel;
    public final int changedFlags;

    public ViewModelContent(final SubmitAppealActivity p0, final AppealViewModel p1,
                            final int p2) {
        super(2);
        this.activity = p0;
        this.viewModel = p1;
        this.changedFlags = p2;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        ((Number) n).intValue();
        // Captured flags are forwarded with bit 0 set, so 72 becomes 73, whereas
        // ActivityScreenContent always passes exactly 72.
        SubmitAppealActivity.appealScreen(this.activity, this.viewModel, composer, this.changedFlags | 1);

        return Unit.INSTANCE;
    }
}
