/*
 * Root composable content of the signup bottom sheet activity. It builds a Box layout node inline
 * on the Composer, styled by a modifier chain that starts from Modifier.Companion, and places
 * SignupScreens.SignupScreen inside it. The screen receives a callback that finishes the activity,
 * the activity's SignupViewModel, a callback that runs and resets the static signup callbacks, and
 * a new LoginSuccessAction. Because the Box is expanded by hand, every group start, the node start
 * and every end call must stay paired in the order shown, or the Composer's group structure
 * breaks.
 */
package com.brinetia.onboarding.view.activity;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Updater;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.runtime.SkippableUpdater;

final class SignupBottomSheetContent extends Lambda implements Function2 {
    public final SignupBottomSheetActivity $activity;

    public SignupBottomSheetContent(SignupBottomSheetActivity signupBottomSheetActivity) {
        super(2);
        this.$activity = signupBottomSheetActivity;
    }

    @Override // unnamed.a37
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The whole body is skipped only when the Composer is skipping and the flags masked with
        // 11 equal 2. For example, flags 2 and 6 both mask to 2 and may skip, while flags 3 mask
        // to 3 and always compose.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = androidx.compose.runtime.ComposerKt.a_5;
            Modifier modifier = SizeKt.h(androidx.compose.foundation.BackgroundKt.b(Modifier.Companion, Color.m, RectangleShapeKt.a));
            Vertical alignment = Alignment.a.a;
            // This group is closed by the last endReplaceableGroup below. Its key identifies the
            // group across compositions, so changing it makes the Composer treat it as a different
            // group.
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from the composition
            // locals, so the node is set up with the values in scope where this content composes.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // Composition stops here when the applier is not an Applier, and that includes a null
            // applier, since instanceof is false for null.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is made with the ComposeUiNode constructor only while inserting. On
            // recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Reusing is turned off while the measure policy and the three locals are passed with
            // their matching ComposeUiNode setters to Updater.b, then turned on again.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            // Runs the materializer built from the modifier above on the node being set up, before
            // any child content is added.
            content.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            FinishActivityAction finishActivityAction = new FinishActivityAction(this.$activity);
            // The view model is read from the activity each time this block composes, and new
            // callback objects are created on every composition.
            SignupViewModel value = (SignupViewModel) this.$activity.viewModel.getValue();
            ResetSignupCallbacksAction resetSignupCallbacksAction = new ResetSignupCallbacksAction(this.$activity);
            // The flags argument is fixed at 64 here; it is not derived from this lambda's own
            // flags.
            SignupScreens.SignupScreen(finishActivityAction, value, resetSignupCallbacksAction, new LoginSuccessAction(), composer, 64);
            // The two inner groups close first, then the node, then the two outer groups,
            // reversing the order in which they were opened.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
