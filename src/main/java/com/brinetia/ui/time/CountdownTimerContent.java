/*
 * Restart lambda that calls CountdownTimersKt.countdownTimer again on the Composer given to
 * invoke. It uses the captured start and interval in milliseconds, the finish callback, the
 * Function3 content and the flags.
 */
package com.brinetia.ui.time;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

final class CountdownTimerContent extends Lambda implements Function2 {

    public final long startMillis;

    public final Function0 onFinished;

    public final long intervalMillis;

    /**
     * Holds the Function3 received as content; it is forwarded as the fourth argument.
     */
    public final Function3 modifier;

    public final int changed;

    public final int defaultMask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets its low bit set, so 8 becomes 9, and the second invoke argument is
        // discarded.
        CountdownTimersKt.countdownTimer(this.startMillis, this.onFinished, this.intervalMillis, this.modifier, composer, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public CountdownTimerContent(
        final long startMillis, final Function0 onFinished,
        final long intervalMillis, final Function3 content,
        final int changed, final int defaultMask) {
        super(2);
        this.startMillis = startMillis;
        this.onFinished = onFinished;
        this.intervalMillis = intervalMillis;
        this.modifier = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
