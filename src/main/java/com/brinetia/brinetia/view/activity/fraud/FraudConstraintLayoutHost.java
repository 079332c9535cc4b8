/*
 * Hosts the fraud screen in a constraint layout. It remembers a Measurer, a ConstraintLayoutScope
 * and a Boolean state that starts false. It gets a measure policy and a callback from
 * ConstraintLayoutKt.b and feeds both to MultiMeasureLayout, with FraudConstraintContent as the
 * children. The same scope object goes to ConstraintLayoutKt.b and to the content, which ties
 * measuring to what the content builds. Skipping follows the usual change bits, so an unchanged
 * host keeps its last layout.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import unnamed.FraudUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.MeasurerSemanticsBlock;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

final class FraudConstraintLayoutHost extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final FraudUiState state;
    /**
     * Handed to FraudConstraintContent in its onAction position, the fourth constructor argument.
     */
    public final Function0 onDismissed;
    /**
     * Handed to FraudConstraintContent in its onRetry position, the fifth constructor argument.
     */
    public final Function0 onActionClick;
    public final int flags;

    public FraudConstraintLayoutHost(FraudUiState uiState, Function0 k, Function0 function0, int i) {
        super(2);
        this.state = uiState;
        this.onDismissed = k;
        this.onActionClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Runs the body unless the masked change bits equal 2 and the composer may skip.
        if ((((Number) o1).intValue() & 0b1011) != 2 || !composer.getSkipping()) {
            Composer composerHook = androidx.compose.runtime.ComposerKt.a_5;
            Modifier modifier = SizeKt.f(Modifier.Companion.$$INSTANCE, 1.0f);
            final FraudUiState fraudUiState = this.state;
            final Function0 k = this.onDismissed;
            final Function0 function0 = this.onActionClick;
            final int i = this.flags;
            composer.startReplaceableGroup(-270267587);
            // Each of the three remembered objects is created only when its slot is Empty, so it
            // lives as long as this group; slots are matched by position, so their order must stay
            // fixed.
            composer.startReplaceableGroup(-3687241);
            Object h2 = composer.rememberedValue();
            Object obj = Composer.Companion.Empty;
            if (h2 == obj) {
                h2 = new Measurer();
                composer.updateRememberedValue(h2);
            }
            composer.endReplaceableGroup();
            Measurer measurer = (Measurer) h2;
            composer.startReplaceableGroup(-3687241);
            Object h3 = composer.rememberedValue();
            if (h3 == obj) {
                h3 = new ConstraintLayoutScope();
                composer.updateRememberedValue(h3);
            }
            composer.endReplaceableGroup();
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) h3;
            composer.startReplaceableGroup(-3687241);
            Object h4 = composer.rememberedValue();
            if (h4 == obj) {
                // Starts false; this MutableState is handed to ConstraintLayoutKt.b together with
                // the scope and the Measurer.
                h4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(h4);
            }
            composer.endReplaceableGroup();
            // The pair's first element is used as the measure policy, and its second as the
            // callback the content runs when the scope's a value changes.
            Pair c = ConstraintLayoutKt.b(constraintLayoutScope, (MutableState) h4, measurer, composer);
            MeasurePolicy measurePolicy = (MeasurePolicy) c.first;
            Function0 onHelpersChanged = (Function0) c.second;
            // The semantics modifier wraps the Measurer through MeasurerSemanticsBlock; the
            // content gets the same scope, the pair's callback, the state, both callbacks and
            // flags.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(modifier, false, new MeasurerSemanticsBlock(measurer)), ComposableLambdaKt.wrap(composer, -819894182, new FraudConstraintContent(constraintLayoutScope, onHelpersChanged, fraudUiState, k, function0, i)), measurePolicy, composer, 48, 0);
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
