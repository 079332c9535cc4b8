package com.brinetia.brinetia.view.views.tutorial;

import android.widget.TextView;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

/**
 * Supplier typed as k27<TextView>. Every call to invoke() ends in a NullPointerException.
 */
@d6b
final class TutorialTextViewInitializerJ extends ci9<TextView> implements k27<TextView> {

    @Override
    public final TextView invoke() {
        throw null;
    }

    protected TutorialTextViewInitializerJ() {
        super(0);
    }
}
