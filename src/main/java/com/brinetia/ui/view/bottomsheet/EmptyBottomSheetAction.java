package com.brinetia.ui.view.bottomsheet;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Shared no-op callback. ModalBottomSheetWrapper uses it in place of onDismiss when bit 2 of
 * defaultFlags marks that argument as defaulted.
 */
@ComposeMarker
final class EmptyBottomSheetAction extends FunctionBase<Unit> implements Function0<Unit> {
    public static final EmptyBottomSheetAction INSTANCE = new EmptyBottomSheetAction();

    public EmptyBottomSheetAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
