/*
 * Back-press action for the modal sheet. Invoking it starts a coroutine on the captured scope that
 * runs SheetShowEffect with onDismiss and the sheet state. It then returns Unit at once, without
 * waiting for that coroutine.
 */
package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class HideSheetAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final ModalBottomSheetState sheetState;

    @Override
    public final Object invoke() {
        // The Job returned by launch is dropped, so the caller cannot cancel or await the effect
        // from here.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetShowEffect(onDismiss, sheetState, null));
        return Unit.INSTANCE;
    }

    public HideSheetAction(CoroutineScope n, Function0 k, ModalBottomSheetState gb1) {
        super(0);
        scope = n;
        onDismiss = k;
        sheetState = gb1;
    }
}
