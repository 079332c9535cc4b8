package com.brinetia.brinetia.view.views.tutorial;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier typed as Function0<View>. Every call to invoke() ends in a NullPointerException.
 */
final class TutorialViewInitializerI extends Lambda<View> implements Function0<View> {

    @Override
    public final View invoke() {
        throw null;
    }

    protected TutorialViewInitializerI() {
        super(0);
    }
}
