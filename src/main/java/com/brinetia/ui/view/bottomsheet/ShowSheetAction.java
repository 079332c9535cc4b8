/*
 * Action handed to the sheet content. Each invocation starts a coroutine on the captured scope
 * that runs SheetAwaitEffect with the sheet state, then returns Unit without waiting. Repeated
 * calls start separate coroutines.
 */
package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ShowSheetAction extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;

    @Override
    public final Object invoke() {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetAwaitEffect(sheetState, null));
        return Unit.INSTANCE;
    }

    /**
     * Arguments come state first, then scope, which is the reverse of HideSheetAction's
     * scope-first constructor.
     */
    public ShowSheetAction(ModalBottomSheetState gb1, CoroutineScope n) {
        super(0);
        scope = n;
        sheetState = gb1;
    }
}
