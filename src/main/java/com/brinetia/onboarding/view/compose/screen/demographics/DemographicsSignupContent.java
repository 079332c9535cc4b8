/*
 * Composable content that emits a layout node using the Box measure policy and a modifier built
 * through SizeKt.h and BackgroundKt.c, then places DemographicsContent inside it. The age and
 * gender handlers write into two captured MutableStates and are remembered per state object, so
 * recompositions reuse them. On each run the content either skips, or opens groups, creates or
 * reuses the node, sets its properties and emits the content. It then closes everything in reverse
 * order.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.BuilderFactory;
import androidx.compose.runtime.SkippableUpdater;
import unnamed.ThemeColors;

final class DemographicsSignupContent extends Lambda implements Function2 {
    public final MutableState ageState;
    public final MutableState genderState;
    public final boolean isEnabled;

    public DemographicsSignupContent(MutableState mutableState, MutableState mutableState2, boolean z) {
        super(2);
        this.ageState = mutableState;
        this.genderState = mutableState2;
        this.isEnabled = z;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the Composer may skip, the body is not run and
        // skipToGroupEnd keeps the earlier output. Otherwise everything is emitted again.
        if ((((Number) obj2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            Function3 function3 = androidx.compose.runtime.ComposerKt.a_5;
            // The background colour comes from ThemeColors.a(composer), so it is read from the
            // current composition rather than fixed when the lambda was built.
            Modifier modifier = androidx.compose.foundation.BackgroundKt.c(SizeKt.h(Modifier.Companion), ThemeColors.a(composer).b());
            final MutableState mutableState = this.ageState;
            final MutableState mutableState2 = this.genderState;
            final boolean z = this.isEnabled;
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.a.a, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These three values come from the nearest providers above this point in the
            // composition, so the node follows its surroundings.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The modifier reaches the node only through this materialized lambda, which is handed
            // to BuilderFactory.w below. The Updater calls do not set it.
            androidx.compose.runtime.internal.ComposableLambda layoutContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // If invalidApplier returns instead of throwing, the throw null after it raises a
            // NullPointerException, so execution does not continue with another kind of applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while the Composer is inserting new content. On
            // recomposition the existing node is taken over with useNode.
            if (composer.getInserting()) {
                composer.createNode(function0);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            BuilderFactory.w(0, layoutContent, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            // remembered age handler, recreated when the state changes
            composer.startReplaceableGroup(1157296644);
            boolean ageChanged = composer.changed(mutableState);
            Object ageHandler = composer.rememberedValue();
            // changed is called before rememberedValue because both read the Composer's slots in
            // turn. A new handler is stored when the state object differs from the previous
            // composition, or when the slot is still empty, as on the first composition.
            if (ageChanged || ageHandler == Composer.Companion.getEmpty()) {
                ageHandler = new AgeChangeHandler(mutableState);
                composer.updateRememberedValue(ageHandler);
            }
            composer.endReplaceableGroup();
            Function1 function1 = (Function1) ageHandler;
            // remembered gender handler, recreated when the state changes
            composer.startReplaceableGroup(1157296644);
            boolean genderChanged = composer.changed(mutableState2);
            Object genderHandler = composer.rememberedValue();
            // The gender handler follows the same rule, keyed on the gender state. Both groups use
            // the same key but sit at different positions.
            if (genderChanged || genderHandler == Composer.Companion.getEmpty()) {
                genderHandler = new GenderChangeHandler(mutableState2);
                composer.updateRememberedValue(genderHandler);
            }
            composer.endReplaceableGroup();
            // The age and gender arguments are the constants 21 and 42, not values read from the
            // states, which are only written through the handlers. EmptyDemographicsAction fills
            // the done callback.
            DemographicsComposablesKt.DemographicsContent(function1, (Function1) genderHandler, z, 21, 42, EmptyDemographicsAction.INSTANCE, composer, 224256);
            // These closing calls must keep this order so that the node and groups end in reverse
            // of how they were opened. Dropping or moving one leaves the Composer's groups
            // unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
