package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Sets the captured state to true on every invocation; it never resets it.
 */
@Metadata
final class SetTrueAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState flag;

    @Override
    public final Object invoke() {
        flag.b(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public SetTrueAction(MutableState state) {
        flag = state;
        super(0);
    }
}
