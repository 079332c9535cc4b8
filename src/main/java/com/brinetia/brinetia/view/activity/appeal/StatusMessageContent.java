/*
 * Callback that redraws a status message for the captured text and RequestState, handing
 * statusMessage the composer from Compose.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.RequestState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class StatusMessageContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final String message;
    public final RequestState state;
    public final int changedFlags;


    public StatusMessageContent(final SubmitAppealActivity p0, final String p1,
                                final RequestState p2, final int p3) {
        super(2);
        this.activity = p0;
        this.message = p1;
        this.state = p2;
        this.changedFlags = p3;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        ((Number) n).intValue();

        final int stable = SubmitAppealActivity.stableFlags;
        // The state may be null, since the email field passes null for it. The captured flags go
        // out with bit 0 set, so 2 becomes 3.
        this.activity.statusMessage(message, state, composer, changedFlags | 1);

        return Unit.INSTANCE;
    }
}
