/*
 * Callback that does nothing: invoking it only returns Unit.
 */
package com.brinetia.onboarding.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallbackOne extends Lambda implements Function0 {
    /**
     * The shared instance. The class has no fields, so every use of it behaves the same.
     */
    public static final NoOpCallbackOne INSTANCE = new NoOpCallbackOne();

    public NoOpCallbackOne() {
        super(0);
    }

    @Override // unnamed.k27
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
