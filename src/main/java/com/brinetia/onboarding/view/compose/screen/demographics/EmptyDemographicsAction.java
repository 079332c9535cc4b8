package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Shared no-op done action for the demographics preview.
 */
@Metadata
final class EmptyDemographicsAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final EmptyDemographicsAction INSTANCE = new EmptyDemographicsAction();

    public EmptyDemographicsAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
