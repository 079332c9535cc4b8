/*
 * A shared, stateless Function0 whose invoke does nothing but return Unit.INSTANCE, so one
 * INSTANCE can serve every caller.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
