package com.brinetia.brinetia.view.activity.appeal;

import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.UiComposer;
import unnamed.Unit;

/**
 * Restart lambda for the error content. Compose re-invokes it when state read inside errorContent
 * changes.
 */
@GeneratedLambda
final class ActivityContent extends FunctionBase<Unit> implements Function2<UiComposer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final int changedFlags;

    public ActivityContent(final SubmitAppealActivity p0, final int p1) {
        super(2);
        this.activity = p0;
        this.changedFlags = p1;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final UiComposer composer = (UiComposer) o;
        ((Number) n).intValue();
        // Setting the lowest bit of the changed flags forces this call to run again, not skip, on
        // restart.
        SubmitAppealActivity.errorContent(this.activity, composer, this.changedFlags | 1);

        return Unit.INSTANCE;
    }
}
