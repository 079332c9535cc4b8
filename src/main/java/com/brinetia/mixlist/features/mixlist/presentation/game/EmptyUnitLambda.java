package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Shared no-op callback; use INSTANCE rather than new instances.
 */
@Metadata
final class EmptyUnitLambda extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
