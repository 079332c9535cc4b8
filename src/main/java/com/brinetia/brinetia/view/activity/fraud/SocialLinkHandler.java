/*
 * Dispatches a clicked link tag to one of two captured callbacks: "facebook" runs onFacebook and
 * "twitter" runs onTwitter.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class SocialLinkHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final Function0 onFacebook;
    public final Function0 onTwitter;

    public SocialLinkHandler(Function0 onFacebook, Function0 onTwitter) {
        this.onFacebook = onFacebook;
        this.onTwitter = onTwitter;
        super(1);
    }

    @Override
    public final Object invoke(Object actionArg) {
        String action = (String) actionArg;
        // A null tag throws here. Tags matching neither name are ignored, and matching is exact
        // and case-sensitive, so "Facebook" does nothing.
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, "facebook")) {
            this.onFacebook.invoke();
        } else if (Intrinsics.areEqual(action, "twitter")) {
            this.onTwitter.invoke();
        }
        return Unit.INSTANCE;
    }
}
