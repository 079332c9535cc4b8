/*
 * Accepts a string and returns Unit without acting on it, through one shared INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpStringAction extends Lambda implements Function1 {
    public static final NoOpStringAction INSTANCE = new NoOpStringAction();

    @Override
    public final Object invoke(Object o) {
        // Even though the value is unused, null is still rejected with an exception.
        Intrinsics.checkNotNullParameter((String) o, "it");
        return Unit.INSTANCE;
    }

    public NoOpStringAction() {
        super(1);
    }
}
