/*
 * Composable content that emits a layout node by hand and places a Surface inside it. The
 * Surface's modifier chain stacks a shadow, a colored shadow, a clip and a background, and all of
 * them use a RoundedCornerShape built from 20. The body runs inside a restart group that either
 * skips or emits the content and, on close, registers a new instance with the same bits for
 * recomposition. The node is set up in a fixed order. First the measure policy and composition
 * locals are read, then the node is created or reused, then its values go to Updater. The
 * Surface's body is cardContent.
 */
package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

final class ProgressCardPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask carried into each restart instance; invoke ORs in 1 before using it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        // The integer is this group's key. The returned composer is used for the whole body, and
        // endRestartGroup must close the group on both branches.
        Composer composer = parent.startRestartGroup(312076873);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            RoundedCornerShape cardShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.a(20);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier boxModifier = androidx.compose.foundation.BackgroundKt.c(SizeKt.r(emptyModifier, 180), Color.h);
            MeasurePolicy measurePolicy = unnamed.a0.f(composer, 733328855, Alignment.a.e, false, composer, -1323940314);
            // The locals are read here so they can be pushed into the node after it is created or
            // reused.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda boxContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            // A node needs an Applier. Otherwise invalidApplier reports the error and the throw
            // stops the method before the node calls.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // When the composer is inserting (first composition), a node is built from the
            // factory; otherwise the existing node is reused in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            unnamed.a0.v(0, boxContent, unnamed.a0.h(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration(), composer),
                    composer, 2058660585, -2137368960);
            long contentColor = Color.m;
            // cardShape is reused for the shadow, the colored shadow and the clip, so their
            // outlines match.
            Modifier cardModifier = androidx.compose.ui.draw.ShadowKt.a(SizeKt.r(emptyModifier, 150), 6, cardShape, 0L, 0L, 28);
            float shadowOffset = 5;
            long shadowColor = Color.k;
            float zero = 0;
            // The colored shadow gets shadowColor, two offsets of 5, two zeros and a final
            // argument of 3. The background color is applied after the clip, and the chain goes to
            // SurfaceKt.a with cardContent as its body.
            SurfaceKt.a(androidx.compose.foundation.BackgroundKt.c(ClipKt.a(ShadowModifiersKt.coloredShadow(cardModifier, shadowColor, cardShape,
                    shadowOffset, shadowOffset, zero, zero, 3), cardShape), Color.i), null, contentColor, 0L, null, 0.0F,
                    ComposableSingletons.cardContent, composer, 1573248, 58);
            unnamed.a0.y(composer, false, false, true, false);
            composer.endReplaceableGroup();
        }
        // A null scope means there is nothing to restart; otherwise a new instance carrying i is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressCardPreview(i));
        }
        return Unit.INSTANCE;
    }

    public ProgressCardPreview(int i) {
        super(2);
        changedBits = i;
    }
}
