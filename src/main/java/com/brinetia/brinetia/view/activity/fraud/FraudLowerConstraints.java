/*
 * Supplies the constraint block for the policy content. It links the item's b_4 anchor to the
 * parent's b_4 with no margin and both vertical anchors to the parent with a margin of 10; it
 * captures nothing, so one shared instance serves every composition.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.constraintlayout.compose.VerticalAnchorable;

final class FraudLowerConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    public static final FraudLowerConstraints instance = new FraudLowerConstraints();

    public FraudLowerConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ConstrainScope constrainAs = (ConstrainScope) o;
        // Throws when the scope is null.
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.a.a(constrainAs.b_4, constrainAs.a_6.b_4, 0.0f, 6);
        VerticalAnchorable anchorable = constrainAs.a_7;
        ConstraintLayoutBaseScope.c anchor = constrainAs.a_6.a_4;
        // One margin of 10 is shared by both vertical links, so they stay equal.
        float f2 = 10;
        VerticalAnchorable.a.a(anchorable, anchor, f2);
        VerticalAnchorable.a.a(constrainAs.b, constrainAs.a_6.b, f2);
        return Unit.INSTANCE;
    }
}
