package com.brinetia.ui.view.dialog;

import android.content.Context;

import com.brinetia.common.model.singleton.analytics.Analytics;

import unnamed.LambdaBase;
import unnamed.AnalyticsProvider;
import unnamed.KotlinMetadata;
import unnamed.Intrinsics;
import unnamed.Function1;
import unnamed.Unit;
import unnamed.ValueHolder;

/**
 * Logs eventName with the "_DIALOG_SHOW" tag for the given context.
 */
@KotlinMetadata
final class ShowDialogTracker extends LambdaBase<Unit> implements Function1<Context, Unit> {
    public final String eventName;

    public ShowDialogTracker(String eventName) {
        super(1);
        this.eventName = eventName;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        Intrinsics.f(context, "context");
        String str = eventName;
        ValueHolder holder = (ValueHolder) AnalyticsProvider.holder;
        Analytics analytics = (Analytics) holder.value;
        // When no Analytics instance is held, the event is dropped without any error.
        if (analytics != null) {
            analytics.logEvent(context, str, "_DIALOG_SHOW");
        }
        return Unit.a;
    }
}
