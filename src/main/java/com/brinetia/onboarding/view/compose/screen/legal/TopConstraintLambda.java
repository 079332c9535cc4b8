package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.constraintlayout.compose.r1;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.hy2;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;
import unnamed.v48;

/**
 * Pins the top of the terms to the parent and its bottom to the buttons, filling the space
 * between.
 */
@d6b
final class TopConstraintLambda extends ci9<sfj> implements m27<androidx.constraintlayout.compose.h0, sfj> {
    public final hy2 constraintRef;

    @Override
    public final Object U(Object arg) {
        androidx.constraintlayout.compose.h0 constrainAs = (androidx.constraintlayout.compose.h0) arg;
        kv8.f(constrainAs, "$this$constrainAs");
        v48.a.a(constrainAs.a_8, constrainAs.a_6.a_6, 0.0F, 6);
        // Bottom links to the reference's top, so the buttons must already be a ref in the same
        // scope.
        v48.a.a(constrainAs.b_4, this.constraintRef.a_6, 0.0F, 6);
        // Centers horizontally within the parent.
        androidx.constraintlayout.compose.h0.a(constrainAs, constrainAs.a_6);
        // Fills the remaining height between the two anchors instead of wrapping the content.
        constrainAs.c(r1.b.a());
        return sfj.a;
    }

    public TopConstraintLambda(hy2 constraintRef) {
        super(1);
        this.constraintRef = constraintRef;
    }
}
