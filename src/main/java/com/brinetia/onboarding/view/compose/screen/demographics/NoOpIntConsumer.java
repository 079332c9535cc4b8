/*
 * Shared one-argument function that ignores its integer input. DemographicsLayoutWrapper passes it
 * as the age callback.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntConsumer extends Lambda implements Function1 {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // The argument is still unboxed, so null or a non-Number input throws before Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
