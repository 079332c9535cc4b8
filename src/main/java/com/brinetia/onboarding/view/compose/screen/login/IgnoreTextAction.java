/*
 * A stateless one-argument function whose shared INSTANCE accepts a String, ignores it and returns
 * Unit.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreTextAction extends Lambda implements Function1 {
    public static final IgnoreTextAction INSTANCE = new IgnoreTextAction();

    public IgnoreTextAction() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // The cast requires a String and the check rejects null, so both fail at this line.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
