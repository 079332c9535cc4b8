/*
 * Maps a clicked link tag to an activity launch, started from the captured context. "terms" opens
 * the intent from GameLaunchIntents.termsIntent and "privacy" the one from privacyIntent.
 */
package com.brinetia.brinetia.view.activity.fraud;

import android.content.Context;

import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class LegalLinkHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final Context context;

    public LegalLinkHandler(Context context) {
        this.context = context;
        super(1);
    }

    @Override
    public final Object invoke(Object actionArg) {
        String action = (String) actionArg;
        // A null tag throws here before any comparison. Any unmatched string does nothing, and
        // matching is exact, so "Terms" launches nothing.
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, "terms")) {
            this.context.startActivity(GameLaunchIntents.termsIntent(this.context));
        } else if (Intrinsics.areEqual(action, "privacy")) {
            this.context.startActivity(GameLaunchIntents.privacyIntent(this.context));
        }
        return Unit.INSTANCE;
    }
}
