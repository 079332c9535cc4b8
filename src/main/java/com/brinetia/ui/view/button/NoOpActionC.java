package com.brinetia.ui.view.button;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Shared no-op action; reuse the single instance.
 */
@Metadata
final class NoOpActionC extends Lambda<unnamed.Unit> implements Function0<unnamed.Unit> {
    public static final NoOpActionC instance = new NoOpActionC();

    public NoOpActionC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return unnamed.Unit.INSTANCE;
    }
}
