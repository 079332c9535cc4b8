package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class EmptyDismissAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * A no-op shared as a single instance wherever a dismiss handler is required but unused.
     */
    public static final EmptyDismissAction instance = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
