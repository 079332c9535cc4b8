package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.gb;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.ModalBottomSheetValue;

/**
 * Reads the sheet's value on every call, so callers get the current state, not one captured at
 * construction.
 */
@ComposeMarker
final class SheetValueProvider extends FunctionBase<ModalBottomSheetValue> implements Function0<ModalBottomSheetValue> {
    public final gb sheetState;

    public SheetValueProvider(gb gb1) {
        super(0);
        sheetState = gb1;
    }

    @Override
    public final Object invoke() {
        return (ModalBottomSheetValue) sheetState.e();
    }
}
