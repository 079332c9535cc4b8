/*
 * Tap handler taking an Offset whose position has no effect on the result. It runs the stored
 * action for any tap and returns Unit.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;

final class PressCallbackLambda extends Lambda implements Function1 {
    public final Function0 onTap;

    public PressCallbackLambda(Function0 onTap) {
        super(1);
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object obj) {
        long offset = ((Offset) obj).packedValue;
        onTap.invoke();
        return Unit.INSTANCE;
    }
}
