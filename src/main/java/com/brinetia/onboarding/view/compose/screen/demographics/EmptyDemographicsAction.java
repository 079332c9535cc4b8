/*
 * No-op Function0 that returns Unit, shared as one INSTANCE. DemographicsSignupContent passes it
 * as the done callback, so that action does nothing there.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyDemographicsAction extends Lambda implements Function0 {
    public static final EmptyDemographicsAction INSTANCE = new EmptyDemographicsAction();

    public EmptyDemographicsAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
