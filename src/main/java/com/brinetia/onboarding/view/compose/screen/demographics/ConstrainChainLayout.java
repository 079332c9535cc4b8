/*
 * constrainAs block that ties the constrained element to two captured references. The scope's a_8
 * anchor links to startRef's b_4, and its b_4 anchor links to endRef's a_6, each with zero margin.
 * ConstrainScope.a is then applied with scope.a_6.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.constraintlayout.compose.ConstrainScope;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.ChainStyle;

final class ConstrainChainLayout extends Lambda implements Function1 {
    public final ConstrainedLayoutReference endRef;
    public final ConstrainedLayoutReference startRef;

    /**
     * The first argument becomes startRef and the second becomes endRef. Swapping them at the call
     * site swaps which reference each anchor links to.
     */
    public ConstrainChainLayout(ConstrainedLayoutReference constrainedLayoutReference, ConstrainedLayoutReference constrainedLayoutReference2) {
        super(1);
        this.startRef = constrainedLayoutReference;
        this.endRef = constrainedLayoutReference2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ChainStyle.Links.link(scope.a_8, this.startRef.b_4, 0.0f, 6);
        ChainStyle.Links.link(scope.b_4, this.endRef.a_6, 0.0f, 6);
        ConstrainScope.a(scope, scope.a_6);
        return Unit.INSTANCE;
    }
}
