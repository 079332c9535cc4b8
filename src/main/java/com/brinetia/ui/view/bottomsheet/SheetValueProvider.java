/*
 * Supplier that reads the captured sheet state on every call and returns what its e() method
 * yields, cast to ModalBottomSheetValue. A value of any other type makes the cast throw
 * ClassCastException.
 */
package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.ModalBottomSheetValue;

final class SheetValueProvider extends Lambda implements Function0 {
    public final ModalBottomSheetState sheetState;

    public SheetValueProvider(ModalBottomSheetState gb1) {
        super(0);
        sheetState = gb1;
    }

    @Override
    public final Object invoke() {
        return (ModalBottomSheetValue) sheetState.e();
    }
}
