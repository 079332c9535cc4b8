/*
 * Zero-argument action that does nothing and returns Unit. Unlike EmptyBottomSheetAction, it has
 * no shared instance, and its constructor is protected.
 */
package com.brinetia.ui.view.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    protected NoOpAction() {
        super(0);
    }
}
