/*
 * Handler for link actions: only the action string "terms" starts an activity, whose intent
 * GameLaunchIntents.createTermsIntent builds from the captured context. Any other string does
 * nothing.
 */
package com.brinetia.brinetia.view.activity.appeal;

import android.content.Context;

import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TermsLinkHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final Context context;

    public TermsLinkHandler(final Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        final String action = (String) o;
        // A null action is rejected here, before the comparison.
        Intrinsics.checkNotNullParameter(action, "action");

        if (Intrinsics.areEqual(action, "terms")) {
            this.context.startActivity(GameLaunchIntents.createTermsIntent(this.context));
        }

        return Unit.INSTANCE;
    }
}
