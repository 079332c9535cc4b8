/*
 * A stateless Function0 singleton whose invoke does nothing and returns Unit.INSTANCE; INSTANCE
 * lets every caller share one object.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class PlaceholderAction extends Lambda implements Function0 {
    public static final PlaceholderAction INSTANCE = new PlaceholderAction();

    public PlaceholderAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
