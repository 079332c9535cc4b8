package com.brinetia.brinetia.view.views.tutorial;

import android.widget.ImageView;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

/**
 * Supplier typed as k27<ImageView>. Every call to invoke() ends in a NullPointerException.
 */
@d6b
final class TutorialImageViewInitializer extends ci9<ImageView> implements k27<ImageView> {

    @Override
    public final ImageView invoke() {
        throw null;
    }

    protected TutorialImageViewInitializer() {
        super(0);
    }
}
