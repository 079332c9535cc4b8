package com.brinetia.brinetia.view.activity.appeal;

import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.UiComposer;
import unnamed.Unit;

/**
 * Restart lambda for the appeal message. Note that appealMessage takes the flags before the
 * composer and text.
 */
@GeneratedLambda
final class AppealMessageContent extends FunctionBase<Unit> implements Function2<UiComposer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final String text;
    public final int changedFlags;


    public AppealMessageContent(final SubmitAppealActivity p0, final String p1, final int p2) {
        super(2);
        this.activity = p0;
        this.text = p1;
        this.changedFlags = p2;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final UiComposer composer = (UiComposer) o;
        ((Number) n).intValue();
        final int stable = SubmitAppealActivity.stableFlags;
        // The low bit forces recomposition when Compose restarts this scope.
        this.activity.appealMessage((this.changedFlags | 1), composer, this.text);

        return Unit.INSTANCE;
    }
}
