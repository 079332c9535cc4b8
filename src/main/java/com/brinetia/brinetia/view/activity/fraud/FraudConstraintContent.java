/*
 * Composes the body of the fraud constraint layout. It makes two layout references, places
 * PrivacyScreenSurface on the first (constrained against the second by FraudConstraintsLambda) and
 * places PrivacyPolicyContent on the second with FraudLowerConstraints. FraudConstraintLayoutHost
 * creates it with the scope it remembered and also passed to ConstraintLayoutKt.b, so scope must
 * stay that same instance. After composing, it compares the scope's a value with the one read
 * before and calls onChanged if it moved.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import androidx.compose.runtime.Composer;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import unnamed.FraudUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class FraudConstraintContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ConstraintLayoutScope scope;
    public final Function0 onChanged;
    public final FraudUiState layoutState;
    public final Function0 onAction;
    public final Function0 onRetry;
    /**
     * The caller's change bits for state and callbacks, moved up one 3-bit slot before they are
     * forwarded to PrivacyPolicyContent.
     */
    public final int flags;
    public final int defaultFlags;

    public FraudConstraintContent(ConstraintLayoutScope constraintLayoutScope, Function0 function0, FraudUiState state, Function0 function02, Function0 function03, int i) {
        super(2);
        this.scope = constraintLayoutScope;
        this.onChanged = function0;
        this.layoutState = state;
        this.onAction = function02;
        this.onRetry = function03;
        this.flags = i;
        // Fixed at 6 here; the derivation of i2 below depends on it.
        this.defaultFlags = 6;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only when the masked change bits equal 2 and the composer allows skipping: 2 &
        // 0b1011 is 2, so it skips, while 3 & 0b1011 is 3, so it composes.
        if (((((Number) o1).intValue() & 0b1011) ^ 2) != 0 || !composer.getSkipping()) {
            ConstraintLayoutScope constraintLayoutScope = this.scope;
            // Read before anything is composed, so the check after the body can tell whether
            // composing changed the scope's a value.
            final int helpersHashCode = ((ConstraintLayoutBaseScope) constraintLayoutScope).a;
            constraintLayoutScope.d();
            ConstraintLayoutScope constraintLayoutScope2 = this.scope;
            // With defaultFlags 6: 6 >> 3 is 0, 0 & 0x70 is 0, and | 8 gives 8. Since 8 & 0b1110
            // is nonzero the changed() test is not used, and 8 & 0b01011011 is 8, not 18, so this
            // branch is taken.
            int i2 = this.defaultFlags >> 3 & 0x70 | 8;
            if ((((i2 & 0b1110) == 0 ? i2 | (composer.changed(constraintLayoutScope2) ? 4 : 2) : i2) & 0b01011011) != 18 || !composer.getSkipping()) {
                // The builder is created once and stored back on the scope, so later
                // recompositions reuse it instead of allocating another.
                ConstraintLayoutScope.b builder = constraintLayoutScope2.a;
                if (builder == null) {
                    builder = constraintLayoutScope2.new b();
                    constraintLayoutScope2.a = builder;
                }
                // Two references are made in this order on every pass: the first is for the
                // surface, and the second is for the policy content and the surface's constraints.
                ConstrainedLayoutReference topReference = builder.this$0.c();
                ConstrainedLayoutReference constrainedLayoutReference = builder.this$0.c();
                // Remembered with the second reference as its key, so the constraint block is
                // rebuilt only when that reference changes.
                composer.startReplaceableGroup(1157296644);
                final boolean changed = composer.changed(constrainedLayoutReference);
                Object block = composer.rememberedValue();
                if (changed || block == Composer.Companion.Empty) {
                    block = new FraudConstraintsLambda(constrainedLayoutReference);
                    composer.updateRememberedValue(block);
                }
                composer.endReplaceableGroup();
                FraudScreens.PrivacyScreenSurface(PaddingKt.h(SizeKt.A(ConstraintLayoutScope.b(topReference, (Function1) block)), 24, 0.0f, 2), composer, 0);
                // FraudLowerConstraints captures nothing, so its shared instance needs no
                // remember.
                Modifier modifier = ConstraintLayoutScope.b(constrainedLayoutReference, FraudLowerConstraints.instance);
                final FraudUiState fraudUiState = this.layoutState;
                final Function0 actionCallback = this.onAction;
                final Function0 retryCallback = this.onRetry;
                // Shifts each 3-bit group up one slot so the caller's bits fill bits 4 to 12 for
                // PrivacyPolicyContent; for flags 6, i3 is 48, and 48 & 0b01110000 keeps 48.
                int i3 = this.flags << 3;
                FraudScreens.PrivacyPolicyContent(modifier, fraudUiState, actionCallback, retryCallback, composer, (i3 & 0b01110000) | (i3 & 0b01110000000) | (i3 & 0b01110000000000));
            } else {
                composer.skipToGroupEnd();
            }
            // The layout helpers changed while composing, so the measure policy has to be notified
            if (((ConstraintLayoutBaseScope) this.scope).a != helpersHashCode) {
                this.onChanged.invoke();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
