/*
 * Composable restart body that calls ScreenEventEffect.trackScreenEvents again with the event
 * name, screen name, parameters and sink captured at construction, so the same tracking call can
 * be rerun. The two-argument invoke takes the Composer and changed value and forwards them to Q0.
 */
package com.brinetia.mixlist.libraries.analytics;

import java.util.Map;

import unnamed.AnalyticsSink;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class AnalyticsEventContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String eventName;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        return Q0(composer, changed);
    }

    public final Unit Q0(Composer composer, Integer changed) {
        changed.intValue();
        // The stored changedFlags get their lowest bit set before being passed on, e.g. 4 becomes
        // 5 and 5 stays 5, while stateFlags passes through unchanged.
        ScreenEventEffect.trackScreenEvents(eventName, screenName, eventParams, analyticsSink, composer, changedFlags | 1, stateFlags);
        return Unit.INSTANCE;
    }
    public final String screenName;
    public final Map eventParams;
    public final AnalyticsSink analyticsSink;
    public final int changedFlags;
    public final int stateFlags;

    public AnalyticsEventContent(String eventName, String screenName, Map eventParams, AnalyticsSink analyticsSink, int changedFlags, int stateFlags) {
        super(2);
        this.eventName = eventName;
        this.screenName = screenName;
        this.eventParams = eventParams;
        this.analyticsSink = analyticsSink;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }
}
