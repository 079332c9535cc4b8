/*
 * Shared one-argument function that discards an integer. DemographicsContent uses it as the age
 * callback.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntReceiver extends Lambda implements Function1 {
    public static final NoOpIntReceiver INSTANCE = new NoOpIntReceiver();

    public NoOpIntReceiver() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // Because of the cast and unboxing above, only a Number argument reaches this return.
        return Unit.INSTANCE;
    }
}
