/*
 * Empty no-argument callback: invoking it has no effect beyond returning Unit.
 */
package com.brinetia.onboarding.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallbackFive extends Lambda implements Function0 {
    /**
     * There are no fields, so one static instance serves every caller that wants a placeholder
     * callback.
     */
    public static final NoOpCallbackFive INSTANCE = new NoOpCallbackFive();

    public NoOpCallbackFive() {
        super(0);
    }

    @Override // unnamed.k27
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
