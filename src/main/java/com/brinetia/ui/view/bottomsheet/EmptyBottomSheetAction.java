/*
 * Zero-argument action that does nothing and returns Unit. ModalBottomSheetWrapper puts the shared
 * INSTANCE in place of onDismiss when its default flags mark that argument as omitted.
 */
package com.brinetia.ui.view.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyBottomSheetAction extends Lambda implements Function0 {
    public static final EmptyBottomSheetAction INSTANCE = new EmptyBottomSheetAction();

    public EmptyBottomSheetAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
