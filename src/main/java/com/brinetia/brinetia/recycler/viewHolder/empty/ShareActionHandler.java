package com.brinetia.brinetia.recycler.viewHolder.empty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Routes a share action name to its callback; any other name does nothing.
 */
final class ShareActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 $onFacebook;
    public final Function0 $onTwitter;

    public ShareActionHandler(Function0 function0, Function0 function02) {
        super(1);
        this.$onFacebook = function0;
        this.$onTwitter = function02;
    }

    @Override // unnamed.Function1
    public final Unit invoke(String str) {
        // A null action name throws here before any callback runs.
        Intrinsics.checkNotNullParameter(str, "action");
        if (Intrinsics.areEqual(str, "facebook")) {
            this.$onFacebook.invoke();
        } else if (Intrinsics.areEqual(str, "twitter")) {
            this.$onTwitter.invoke();
        }
        return Unit.INSTANCE;
    }
}
