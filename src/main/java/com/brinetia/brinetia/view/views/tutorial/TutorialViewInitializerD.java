package com.brinetia.brinetia.view.views.tutorial;

import android.view.View;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

/**
 * Supplier typed as k27<View>. Every call to invoke() ends in a NullPointerException.
 */
@d6b
final class TutorialViewInitializerD extends ci9<View> implements k27<View> {

    @Override
    public final View invoke() {
        throw null;
    }

    protected TutorialViewInitializerD() {
        super(0);
    }
}
