/*
 * Draw block for a content draw scope that draws the wrapped content only when the shared Boolean
 * state is true, and draws nothing otherwise.
 */
package com.brinetia.ui.view.text;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

final class VisibleContentDrawLambda extends Lambda implements Function1 {
    public final MutableState $visibleState;

    public VisibleContentDrawLambda(MutableState visibleState) {
        super(1);
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object scope) {
        ContentDrawScope drawScope = (ContentDrawScope) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        // The content is only drawn while the state is true
        if ((Boolean) this.$visibleState.getValue()) {
            drawScope.drawContent();
        }
        return Unit.INSTANCE;
    }
}
