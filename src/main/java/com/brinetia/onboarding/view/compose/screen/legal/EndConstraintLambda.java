/*
 * Supplies the constraints for the consent buttons block. invoke takes the ConstrainScope and
 * passes its b_4, together with the b_4 of its a_6, to HorizontalAnchorable.DefaultImpls.a, then
 * hands a_6 to ConstrainScope.a.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.HorizontalAnchorable;

final class EndConstraintLambda extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every call site.
     */
    public static final EndConstraintLambda instance = new EndConstraintLambda();

    public EndConstraintLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.constraintlayout.compose.ConstrainScope constrainAs = (androidx.constraintlayout.compose.ConstrainScope) arg;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.DefaultImpls.a(constrainAs.b_4, constrainAs.a_6.b_4, 0.0F, 6);
        androidx.constraintlayout.compose.ConstrainScope.a(constrainAs, constrainAs.a_6);
        return Unit.INSTANCE;
    }
}
