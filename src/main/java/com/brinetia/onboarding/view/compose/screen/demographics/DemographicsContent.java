/*
 * Composable body that places the demographics form inside a full-size Box. It builds the Box's
 * measure policy, emits or reuses one layout node, writes density, layout direction and view
 * configuration into it, and applies the modifier. It then calls
 * DemographicsScreenKt.demographicsContent with a no-op age callback, a remembered
 * GenderChangeCallback bound to the shared gender state, the captured enabled flag and image item,
 * and two no-op actions. Every group opened here is closed in reverse order before returning.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SkippableUpdater;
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
import unnamed.ImageItem;
import unnamed.Theme;

final class DemographicsContent extends Lambda implements Function2 {
    public final MutableState $genderState;
    public final boolean $enabled;
    public final ImageItem $imageItem;

    /**
     * The gender state, enabled flag and image item come from DemographicsContentPreview, which
     * creates them on each run of its body.
     */
    public DemographicsContent(MutableState mutableState, boolean z, ImageItem imageItem) {
        super(2);
        this.$genderState = mutableState;
        this.$enabled = z;
        this.$imageItem = imageItem;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the flags masked with 11 (binary 1011) equal exactly 2 and the
        // composer reports skipping. Flags of 2 or 6 pass that test, while 3 or 10 do not.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 traceHook = androidx.compose.runtime.ComposerKt.a_5;
            // Full-size box painted with the theme background
            Modifier modifier = androidx.compose.foundation.BackgroundKt.c(SizeKt.h(Modifier.Companion), Theme.current(composer).background());
            MutableState mutableState = this.$genderState;
            boolean z = this.$enabled;
            ImageItem imageItem = this.$imageItem;
            composer.startReplaceableGroup(733328855);
            // The Box measure policy is requested with false as its second argument, and the
            // result is used below as the node's measure policy.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.a.a, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These three values are read from composition locals at this point in the tree and
            // are written to the node below, each with its matching ComposeUiNode setter.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // A composer whose applier is not an Applier cannot build this node. invalidApplier is
            // called, and the following throw null guarantees the method never continues past this
            // branch.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the ComposeUiNode constructor. Otherwise
            // the node already in place is reused, and the same setters update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            // The materializer made from the modifier runs after the node's properties are set,
            // with a SkippableUpdater over the same composer.
            materializer.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            NoOpIntReceiver ageChange = NoOpIntReceiver.INSTANCE;
            composer.startReplaceableGroup(1157296644);
            // The callback is rebuilt only when the state object differs from the last composition
            // or nothing is remembered yet. Otherwise the remembered GenderChangeCallback is
            // reused, so the child sees a stable function instance.
            boolean changed = composer.changed(mutableState);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new GenderChangeCallback(mutableState);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The age argument is NoOpIntReceiver, so age changes from the form are dropped here,
            // while gender changes reach the shared state through the remembered callback.
            DemographicsScreenKt.demographicsContent(ageChange, (Function1) remembered, z, 21, 42, imageItem,
                    NoOpAction.INSTANCE, NoOpCallback.INSTANCE, composer, 14445574);
            // Five groups are opened above (733328855, -1323940314, 2058660585, -2137368960 and
            // 1157296644), and the last is already closed. These four ends and endNode close the
            // rest innermost first, and adding or removing a start requires a matching end.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
