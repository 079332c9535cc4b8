package com.brinetia.mixlist.features.mixlist.presentation.text;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Callback that accepts a text value and does nothing with it.
 */
@Metadata
final class NoOpTextCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpTextCallback INSTANCE = new NoOpTextCallback();

    public NoOpTextCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument still fails this check, even though the value is ignored.
        Intrinsics.f((String) obj, "it");
        return Unit.a;
    }
}
