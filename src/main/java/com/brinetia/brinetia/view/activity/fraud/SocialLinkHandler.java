package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class SocialLinkHandler extends FunctionBase<Unit> implements Function1<String, Unit> {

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
        // Throws when the action is null.
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, "facebook")) {
            this.onFacebook.invoke();
        } else if (Intrinsics.areEqual(action, "twitter")) {
            this.onTwitter.invoke();
        }
        return Unit.INSTANCE;
    }
}
