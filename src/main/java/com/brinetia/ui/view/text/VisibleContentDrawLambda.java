package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.DrawContentScope;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.MutableValue;
import unnamed.Unit;

/**
 * Draw-with-content block whose visibility follows $visibleState. Only drawing is skipped; the
 * layout is left alone.
 */
@ComposeMarker
final class VisibleContentDrawLambda extends FunctionBase<Unit> implements Function1<DrawContentScope, Unit> {
    public final MutableValue $visibleState;

    public VisibleContentDrawLambda(MutableValue visibleState) {
        super(1);
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawContentScope drawScope = (DrawContentScope) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        // The content is only drawn while the state is true
        if ((Boolean) this.$visibleState.getValue()) {
            drawScope.drawContent();
        }
        return Unit.INSTANCE;
    }
}
