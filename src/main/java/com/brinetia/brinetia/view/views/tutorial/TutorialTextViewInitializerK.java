package com.brinetia.brinetia.view.views.tutorial;

import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier typed as Function0<TextView>. Every call to invoke() ends in a NullPointerException.
 */
final class TutorialTextViewInitializerK extends Lambda<TextView> implements Function0<TextView> {

    @Override
    public final TextView invoke() {
        throw null;
    }

    protected TutorialTextViewInitializerK() {
        super(0);
    }
}
