/*
 * Supplies the constraint block for the privacy surface. It attaches the item's anchors to the
 * parent and links constrainAs.b_4 to anchorReference's a_6, so the surface's placement depends on
 * the item laid out on that reference.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.constraintlayout.compose.VerticalAnchorable;

final class FraudConstraintsLambda extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Reference of the other item; FraudConstraintContent remembers this block with it as the key.
     */
    public final ConstrainedLayoutReference anchorReference;

    public FraudConstraintsLambda(ConstrainedLayoutReference reference) {
        super(1);
        this.anchorReference = reference;
    }

    @Override
    public final Object invoke(Object o) {
        ConstrainScope constrainAs = (ConstrainScope) o;
        // Throws when the scope is null, before any anchor is touched.
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        HorizontalAnchorable.a.a(constrainAs.a_8, constrainAs.a_6.a_6, 16, 4);
        HorizontalAnchorable anchorable = constrainAs.b_4;
        ConstraintLayoutBaseScope.b anchor = this.anchorReference.a_6;
        // The same margin of 24 is reused for the link to anchorReference and for both vertical
        // links.
        float f2 = 24;
        HorizontalAnchorable.a.a(anchorable, anchor, f2, 4);
        VerticalAnchorable.a.a(constrainAs.a_7, constrainAs.a_6.a_4, f2);
        VerticalAnchorable.a.a(constrainAs.b, constrainAs.a_6.b, f2);
        return Unit.INSTANCE;
    }
}
