package com.brinetia.brinetia.view.views.tutorial;

import android.widget.ImageView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier typed as Function0<ImageView>. Every call to invoke() ends in a NullPointerException.
 */
final class TutorialImageViewInitializer extends Lambda<ImageView> implements Function0<ImageView> {

    @Override
    public final ImageView invoke() {
        throw null;
    }

    protected TutorialImageViewInitializer() {
        super(0);
    }
}
