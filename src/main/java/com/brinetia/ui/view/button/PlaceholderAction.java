package com.brinetia.ui.view.button;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Shared callback that does nothing, kept as a single instance.
 */
@d6b
final class PlaceholderAction extends ci9<sfj> implements k27<sfj> {
    public static final PlaceholderAction INSTANCE = new PlaceholderAction();

    public PlaceholderAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return sfj.a;
    }
}
