/*
 * Shared no-argument callback that returns Unit without side effects. DemographicsContent passes
 * it as the last action argument to demographicsContent.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
