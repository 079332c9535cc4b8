package com.brinetia.ui.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Callback that ignores the string it receives.
 */
@ComposeMarker
final class EmptyTextCallback extends FunctionBase<Unit> implements Function1<String, Unit> {

    @Override
    public final Object invoke(final Object obj) {
        // A null string fails here even though nothing else happens.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    /**
     * No shared instance exists, so each caller builds its own.
     */
    public EmptyTextCallback() {
        super(1);
    }
}
