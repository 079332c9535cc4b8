/*
 * Callback that redraws the appeal message for the captured text, using the composer Compose
 * passes in.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class AppealMessageContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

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
        final Composer composer = (Composer) o;
        ((Number) n).intValue();
        final int stable = SubmitAppealActivity.stableFlags;
        // appealMessage takes the flags first and the text last, unlike the other callbacks here.
        // The flags get bit 0 set, so 4 becomes 5.
        this.activity.appealMessage((this.changedFlags | 1), composer, this.text);

        return Unit.INSTANCE;
    }
}
