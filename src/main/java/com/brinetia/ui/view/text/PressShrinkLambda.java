/*
 * Handles a text layout result. While the text overflows visually and the scale state is at least
 * 0.5, the scale is multiplied by 0.97; in every other case pressedState is set to true.
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;

final class PressShrinkLambda extends Lambda implements Function1 {
    public final MutableState $pressedState;
    public final MutableState $scale;

    public PressShrinkLambda(MutableState scale, MutableState pressedState) {
        super(1);
        this.$scale = scale;
        this.$pressedState = pressedState;
    }

    @Override
    public final Object invoke(Object event) {
        TextLayoutResult it = (TextLayoutResult) event;
        Intrinsics.checkNotNullParameter(it, "it");
        // Shrinks the scale by 3% per event until it drops below one half
        if (it.getHasVisualOverflow() && ((Number) this.$scale.getValue()).floatValue() >= 0.5F) {
            MutableState scale = this.$scale;
            scale.setValue(((Number) scale.getValue()).floatValue() * 0.97F);
        } else {
            // Nothing in this class sets pressedState back to false.
            this.$pressedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
