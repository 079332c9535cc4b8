package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;
import unnamed.v48;

/**
 * Stateless constraint block shared through one instance, which anchors the buttons to the parent
 * bottom.
 */
@d6b
final class EndConstraintLambda extends ci9<sfj> implements m27<androidx.constraintlayout.compose.h0, sfj> {
    public static final EndConstraintLambda instance = new EndConstraintLambda();

    public EndConstraintLambda() {
        super(1);
    }

    @Override
    public final Object U(Object arg) {
        androidx.constraintlayout.compose.h0 constrainAs = (androidx.constraintlayout.compose.h0) arg;
        kv8.f(constrainAs, "$this$constrainAs");
        // Bottom anchors to the parent's bottom with zero margin.
        v48.a.a(constrainAs.b_4, constrainAs.a_6.b_4, 0.0F, 6);
        // Also centers horizontally in the parent.
        androidx.constraintlayout.compose.h0.a(constrainAs, constrainAs.a_6);
        return sfj.a;
    }
}
