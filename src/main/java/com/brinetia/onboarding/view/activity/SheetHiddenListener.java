/*
 * Serves as the check on bottom sheet state changes. onHidden runs synchronously inside the check,
 * before true is returned, and Expanded or HalfExpanded targets run nothing.
 */
package com.brinetia.onboarding.view.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.ModalBottomSheetValue;

/**
 * Accepts every sheet state change and runs the callback when the sheet becomes hidden.
 */
final class SheetHiddenListener extends Lambda implements Function1 {
    public final /* synthetic */ Function0 onHidden;

    public SheetHiddenListener(Function0 onHidden) {
        super(1);
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke(Object p0) {
        ModalBottomSheetValue nextState = (ModalBottomSheetValue) p0;
        // A null target fails here, naming nextState, so the callback never runs for one.
        Intrinsics.checkNotNullParameter(nextState, "nextState");
        if (nextState == ModalBottomSheetValue.Hidden) {
            this.onHidden.invoke();
        }
        return Boolean.TRUE;
    }
}
