/*
 * Supplies the constraints for the expanded terms block. invoke passes a_8 with the a_6 of a_6,
 * and b_4 with constraintRef.a_6, to HorizontalAnchorable.DefaultImpls.a. It then hands a_6 to
 * ConstrainScope.a and gives the fill-to-constraints Dimension to c.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.constraintlayout.compose.Dimension;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.HorizontalAnchorable;

final class TopConstraintLambda extends Lambda implements Function1 {
    /**
     * constraintRef is the bottom reference that ConstrainedLegalLayout creates for the consent
     * buttons. That is why the lambda is rebuilt there whenever E reports a change for that
     * reference.
     */
    public final ConstrainedLayoutReference constraintRef;

    @Override
    public final Object invoke(Object arg) {
        androidx.constraintlayout.compose.ConstrainScope constrainAs = (androidx.constraintlayout.compose.ConstrainScope) arg;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.DefaultImpls.a(constrainAs.a_8, constrainAs.a_6.a_6, 0.0F, 6);
        HorizontalAnchorable.DefaultImpls.a(constrainAs.b_4, this.constraintRef.a_6, 0.0F, 6);
        androidx.constraintlayout.compose.ConstrainScope.a(constrainAs, constrainAs.a_6);
        constrainAs.c(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }

    public TopConstraintLambda(ConstrainedLayoutReference constraintRef) {
        super(1);
        this.constraintRef = constraintRef;
    }
}
