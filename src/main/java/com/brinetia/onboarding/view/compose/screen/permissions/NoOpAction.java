/*
 * Shared stateless zero-argument callback that does nothing and returns Unit, for places that need
 * a Function0 but want no action.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
