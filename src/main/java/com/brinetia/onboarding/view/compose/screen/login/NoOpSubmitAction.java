/*
 * A shared, stateless zero-argument function that does nothing and returns Unit; its INSTANCE
 * fills a required submit callback.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpSubmitAction extends Lambda implements Function0 {
    public static final NoOpSubmitAction INSTANCE = new NoOpSubmitAction();

    public NoOpSubmitAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
