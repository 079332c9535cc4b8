/*
 * Composes a box that holds a single AgeScroller whose callback writes into the shared
 * scrollState. The box modifier is built from PaddingKt, SizeKt, ClipKt.clip with a
 * RoundedCornerShapeKt shape, and BackgroundKt with a colour from ThemeProvider. The box layout
 * node is then created or reused step by step with its measure policy and composition locals. The
 * content is composed, and AgeScroller is emitted with a callback remembered per state object.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.Alignment;
import unnamed.BuilderFactory;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.Key;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.ThemeProvider;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
final class ScrollSectionLambda extends Lambda implements Function2 {
    public final MutableIntState scrollState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipped only when the changed argument masked with 11 is exactly 2 and the composer
        // reports that it can skip.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Key key = ComposerKt.a_5;
            Modifier modifier = androidx.compose.foundation.BackgroundKt.c(ClipKt.clip(SizeKt.t(PaddingKt.j(Modifier.Companion, 0.0F, 10, 0.0F, 0.0F, 13), 200, 70), androidx.compose.foundation.shape.RoundedCornerShapeKt.a(6)), ThemeProvider.a(composer).b());
            Alignment alignment = Alignment.a.e;
            MutableIntState state = this.scrollState;
            composer.startReplaceableGroup(733328855);
            // The box measure policy uses Alignment.a.e with propagateMinConstraints set to false.
            MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // The node can only be emitted through an Applier; otherwise invalidApplier is called
            // and the method goes no further.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node comes from the ComposeUiNode constructor; on later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            BuilderFactory.w(0, content, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            composer.startReplaceableGroup(1157296644);
            // A new ScrollPositionLambda is made only on the first composition or when changed
            // reports a different state object. Otherwise AgeScroller keeps receiving the same
            // instance, so a fresh lambda on each pass does not count as a changed argument.
            boolean changed = composer.changed(state);
            Object value = composer.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new ScrollPositionLambda(state);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            // The default mask 54 has bits 1, 2, 4 and 5 set, matching the positions of the null,
            // 0, null and 0L arguments; 26 sits in position 3 and is passed as given.
            AgeScrollerKt.AgeScroller((Function1) value, null, 0, 26, null, 0L, composer, 3072, 54);
            // These ends must stay in this order: endNode pairs with startReusableNode, and the
            // replaceable ends close the groups opened before the node in reverse.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    public ScrollSectionLambda(MutableIntState scrollState) {
        super(2);
        this.scrollState = scrollState;
    }
}
