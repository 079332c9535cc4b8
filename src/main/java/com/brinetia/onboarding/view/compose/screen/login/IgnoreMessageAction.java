/*
 * A single shared instance of a one-argument function that takes a String, does nothing with it
 * and returns Unit.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreMessageAction extends Lambda implements Function1 {
    public static final IgnoreMessageAction INSTANCE = new IgnoreMessageAction();

    public IgnoreMessageAction() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // A null argument throws here, and a non-String argument fails the cast before the check.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }
}
