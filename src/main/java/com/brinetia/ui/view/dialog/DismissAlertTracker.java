/*
 * Given a Context, logs eventName with the constant _DIALOG_DISMISS through the Analytics instance
 * held in AnalyticsProvider.holder, and does nothing when no instance is held.
 */
package com.brinetia.ui.view.dialog;

import android.content.Context;

import com.brinetia.common.model.singleton.analytics.Analytics;

import kotlin.jvm.internal.Lambda;
import unnamed.AnalyticsProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ValueHolder;

final class DismissAlertTracker extends Lambda implements Function1 {
    public final String eventName;

    public DismissAlertTracker(String eventName) {
        super(1);
        this.eventName = eventName;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        Intrinsics.f(context, "context");
        String str = eventName;
        // If holder is not a ValueHolder, this cast throws ClassCastException before any logging.
        ValueHolder holder = (ValueHolder) AnalyticsProvider.holder;
        Analytics analytics = (Analytics) holder.value;
        // A null value skips logging silently, and the callback still returns Unit.
        if (analytics != null) {
            analytics.logEvent(context, str, "_DIALOG_DISMISS");
        }
        return Unit.INSTANCE;
    }
}
