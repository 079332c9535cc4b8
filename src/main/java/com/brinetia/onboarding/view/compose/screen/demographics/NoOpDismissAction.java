/*
 * One shared no-argument action that has no effect. DemographicsLayoutWrapper passes it as the
 * first of the two actions to demographicsContent.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDismissAction extends Lambda implements Function0 {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    public NoOpDismissAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
