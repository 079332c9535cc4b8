/*
 * constrainAs block that relates the scope to one captured reference through ConstrainScope.b,
 * applies ConstrainScope.a with scope.a_6, and then passes Dimension's matchParent value to
 * scope.c.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainStartToParentLayout extends Lambda implements Function1 {
    public final ConstrainedLayoutReference parentRef;

    /**
     * The reference is fixed at construction, so a different target reference needs a new
     * instance.
     */
    public ConstrainStartToParentLayout(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.parentRef = constrainedLayoutReference;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The a_6 anchor of scope.a_6 is paired with the captured reference's a_6 anchor.
        ConstrainScope.b(scope, scope.a_6.a_6, this.parentRef.a_6, 12);
        ConstrainScope.a(scope, scope.a_6);
        scope.c(Dimension.Companion.getMatchParent());
        return Unit.INSTANCE;
    }
}
