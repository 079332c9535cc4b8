/*
 * A zero-argument function with no state whose shared INSTANCE returns Unit and does nothing, for
 * wherever a support callback is required.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpSupportAction extends Lambda implements Function0 {
    public static final NoOpSupportAction INSTANCE = new NoOpSupportAction();

    public NoOpSupportAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
