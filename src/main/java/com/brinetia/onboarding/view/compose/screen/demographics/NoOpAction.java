/*
 * Shared no-argument function that does nothing and returns Unit. DemographicsContent passes it as
 * one of its two action arguments.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
