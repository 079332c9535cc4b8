/*
 * Routes a share action string to the matching callback, Facebook or Twitter.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ShareActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function0 $onFacebook;
    public final Function0 $onTwitter;

    public ShareActionHandler(Function0 onFacebook, Function0 onTwitter) {
        super(1);
        this.$onFacebook = onFacebook;
        this.$onTwitter = onTwitter;
    }

    @Override // unnamed.Function1
    public final Unit invoke(String action) {
        // A null action is rejected here with an exception before any callback runs.
        Intrinsics.checkNotNullParameter(action, "action");
        // Matching is exact and case-sensitive, so "Facebook" or any other string calls neither
        // callback and just returns Unit.
        if (Intrinsics.areEqual(action, "facebook")) {
            this.$onFacebook.invoke();
        } else if (Intrinsics.areEqual(action, "twitter")) {
            this.$onTwitter.invoke();
        }
        return Unit.INSTANCE;
    }
}
