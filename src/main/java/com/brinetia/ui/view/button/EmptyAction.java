package com.brinetia.ui.view.button;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Shared no-argument callback that does nothing; a single instance avoids allocating one per call.
 */
@d6b
final class EmptyAction extends ci9<sfj> implements k27<sfj> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return sfj.a;
    }
}
