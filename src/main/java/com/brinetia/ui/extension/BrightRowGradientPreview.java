/*
 * Composable content that emits a layout node by hand and places a Surface inside it. The
 * Surface's modifier chain stacks a shadow, a colored shadow, a clip and a 135-degree gradient
 * background, and all of them use one RoundedCornerShape. The body runs inside a restart group.
 * The composer opens the group, then either skips it or emits the content. When the group closes,
 * a new instance carrying the same bits is registered so the body can be invoked again on
 * recomposition. For the node, the measure policy and the composition locals are read first. The
 * node is then created or reused, and its properties are handed to Updater.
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

final class BrightRowGradientPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask stored for the next restart; invoke ORs in 1 before using it and passes the
     * result to the new instance it registers.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        // The integer is this group's key. Every later call in the body goes through the composer
        // returned here, and endRestartGroup must follow on both branches to keep groups balanced.
        Composer composer = parent.startRestartGroup(1100680379);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            float zero = 0;
            float cornerRadius = 20;
            RoundedCornerShape baseShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // RoundedCornerShape takes corners in the order top-start, top-end, bottom-end,
            // bottom-start. With zero, 20, zero, 20 only the top-end and bottom-start corners are
            // rounded.
            RoundedCornerShape cornerShape = new RoundedCornerShape(androidx.compose.foundation.shape.CornerSizeKt.b(zero),
                    androidx.compose.foundation.shape.CornerSizeKt.b(cornerRadius), androidx.compose.foundation.shape.CornerSizeKt.b(zero),
                    androidx.compose.foundation.shape.CornerSizeKt.b(cornerRadius));
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier boxModifier = androidx.compose.foundation.BackgroundKt.c(SizeKt.r(emptyModifier, 180), Color.h);
            MeasurePolicy measurePolicy = unnamed.a0.f(composer, 733328855, Alignment.a.e, false, composer, -1323940314);
            // Density, layout direction and view configuration are read from the composition
            // locals here so they can be pushed into the node after it is created or reused.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda boxContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            // A node can only be emitted against an Applier. Otherwise invalidApplier reports the
            // error and the throw ends the method before any node call.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition the composer is inserting, so a node is built from the factory;
            // on recomposition the existing node is reused in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Measure policy, density and layout direction each go to Updater together with the
            // matching ComposeUiNode setter, so the node receives the values read above.
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            unnamed.a0.v(0, boxContent, unnamed.a0.h(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration(), composer),
                    composer, 2058660585, -2137368960);
            long contentColor = Color.m;
            // The same cornerShape is used for the shadow, the colored shadow and the clip, so all
            // their outlines follow the same two rounded corners.
            Modifier cardModifier = androidx.compose.ui.draw.ShadowKt.a(SizeKt.r(emptyModifier, 150), 6, cornerShape, 0L, 0L, 28);
            float shadowOffset = 5;
            Modifier shadowedModifier = ClipKt.a(ShadowModifiersKt.coloredShadow(cardModifier, Color.c, cornerShape, shadowOffset,
                    shadowOffset, zero, zero, 24), cornerShape);
            Color[] colors = new Color[2];
            colors[0] = new Color(Color.g);
            colors[1] = new Color(Color.i);
            // The gradient gets the two listed colors and an angle argument of 135. SurfaceKt.a
            // receives the finished modifier and uses loadingContent as its body.
            SurfaceKt.a(BrushModifiersKt.rectGradientBackground(shadowedModifier, kotlin.collections.CollectionsKt.listOf(colors), 135.0F), null,
                    contentColor, 0L, null, 0.0F, ComposableSingletons.loadingContent, composer, 1573248, 58);
            unnamed.a0.y(composer, false, false, true, false);
            // endReplaceableGroup closes a replaceable group, which must be balanced before
            // endRestartGroup is called.
            composer.endReplaceableGroup();
        }
        // A null scope means nothing needs restarting. Otherwise a new instance carrying i is
        // registered so the same body can run again on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BrightRowGradientPreview(i));
        }
        return Unit.INSTANCE;
    }

    public BrightRowGradientPreview(int i) {
        super(2);
        changedBits = i;
    }
}
