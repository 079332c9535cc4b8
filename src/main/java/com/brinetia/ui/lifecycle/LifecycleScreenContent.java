/*
 * Restart lambda that calls ScreenTrackerKt.observeLifecycleEvents again on the Composer passed to
 * invoke, using the captured resume event name, pause event name, Bundle and flags.
 */
package com.brinetia.ui.lifecycle;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LifecycleScreenContent extends Lambda implements Function2 {

    public final String resumeEvent;

    public final String pauseEvent;

    public final Bundle args;

    public final int changed;

    public final int defaultMask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the low bit of changed is forced on, so 4 becomes 5. The incoming int argument is
        // unboxed and discarded.
        ScreenTrackerKt.observeLifecycleEvents(this.resumeEvent, this.pauseEvent, this.args, composer, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public LifecycleScreenContent(
        final String resumeEvent, final String pauseEvent,
        final Bundle bundle, final int changed, final int defaultMask
    ) {
        super(2);
        this.resumeEvent = resumeEvent;
        this.pauseEvent = pauseEvent;
        this.args = bundle;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
