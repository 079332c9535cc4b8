/*
 * A shared, stateless zero-argument function that does nothing and returns Unit; its one INSTANCE
 * serves wherever a back callback is required.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpBackAction extends Lambda implements Function0 {
    public static final NoOpBackAction INSTANCE = new NoOpBackAction();

    public NoOpBackAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
