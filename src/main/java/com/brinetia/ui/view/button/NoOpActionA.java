package com.brinetia.ui.view.button;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Shared no-op click handler; use the single instance instead of allocating new ones.
 */
@Metadata
final class NoOpActionA extends Lambda<unnamed.Unit> implements Function0<unnamed.Unit> {
    public static final NoOpActionA instance = new NoOpActionA();

    public NoOpActionA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return unnamed.Unit.INSTANCE;
    }
}
