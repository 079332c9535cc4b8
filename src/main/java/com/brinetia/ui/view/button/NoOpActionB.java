package com.brinetia.ui.view.button;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Shared no-op action; reuse the instance.
 */
@Metadata
final class NoOpActionB extends Lambda<unnamed.Unit> implements Function0<unnamed.Unit> {
    public static final NoOpActionB instance = new NoOpActionB();

    public NoOpActionB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return unnamed.Unit.INSTANCE;
    }
}
