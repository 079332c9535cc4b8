/*
 * Stateless constrainAs block, reused through its single INSTANCE. It links the scope's a_8 anchor
 * to the a_6 anchor of scope.a_6 with zero margin, then applies ConstrainScope.a with scope.a_6.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.ChainStyle;

final class ConstrainTopToParentLayout extends Lambda implements Function1 {
    public static final ConstrainTopToParentLayout INSTANCE = new ConstrainTopToParentLayout();

    public ConstrainTopToParentLayout() {
        super(1);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // ConstrainBottomToParentLayout links b_4 to b_4, while this block links the scope's own
        // a_8 anchor instead.
        ChainStyle.Links.link(scope.a_8, scope.a_6.a_6, 0.0f, 6);
        ConstrainScope.a(scope, scope.a_6);
        return Unit.INSTANCE;
    }
}
