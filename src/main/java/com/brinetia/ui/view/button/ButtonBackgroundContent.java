/*
 * Emits one box layout node and composes $content inside it. The node's modifier starts from
 * $modifier, passes through a call that takes $borderWidth and $shape, then adds an optional
 * border, the background, the clip and finally $contentModifier. invoke either skips the whole
 * group when the incoming flags report no change, or runs the box sequence in a fixed order:
 * measure policy, composition locals, creating or reusing the node, node setters, modifier
 * materialization, then children. Groups and the node are opened and closed in strictly nested
 * order, so every start needs its matching end on the same path.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

final class ButtonBackgroundContent extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final float $borderWidth;
    public final Shape $shape;
    public final BorderStroke $brush;
    public final long $backgroundColor;
    public final Modifier $contentModifier;
    public final Function2 $content;
    /**
     * Change flags of the call that built this object; invoke takes the bits for $content out of
     * them.
     */
    public final int $$changed;

    public ButtonBackgroundContent(Modifier modifier, float borderWidth, Shape shape, BorderStroke brush, long backgroundColor, Modifier contentModifier, Function2 content, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$borderWidth = borderWidth;
        this.$shape = shape;
        this.$brush = brush;
        this.$backgroundColor = backgroundColor;
        this.$contentModifier = contentModifier;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masking with 11 keeps the low flag bits, and a result of 2 means nothing changed. Only
        // then, and only while the composer is skipping, is the body bypassed. For example, p2 = 2
        // gives 2 and may skip, while p2 = 3 gives 3 and always recomposes.
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Everything after this call in the chain is layered onto its result, so this call is
            // the outermost of the effects built here.
            Modifier surfaceModifier = androidx.compose.ui.draw.ShadowKt.a(this.$modifier, this.$borderWidth, this.$shape, 0L, 0L, 24);
            BorderStroke brush = this.$brush;
            // Optional border, then background and clip in the shape, then the caller's modifier
            Modifier modifier = ClipKt.a(androidx.compose.foundation.BackgroundKt.b(surfaceModifier.then(brush != null
                    ? androidx.compose.foundation.BorderKt.border(Modifier.Companion, brush, this.$shape) : Modifier.Companion), this.$backgroundColor, this.$shape), this.$shape).then(this.$contentModifier);
            Function2 content = this.$content;
            int changed = this.$$changed;
            // Inlined box layout: measure policy, node creation, then the content
            composer.startReplaceableGroup(733328855);
            // Passing true makes the box hand its minimum constraints down to the content.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.a.a, true, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read during composition and
            // pushed onto the node below, so a change in any of them reaches the node when this
            // recomposes.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materialized = (androidx.compose.runtime.internal.ComposableLambda) (Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // Emitting a node needs an Applier; otherwise invalidApplier is called and no node is
            // created.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition a new node is built from the ComposeUiNode constructor; on
            // later passes the node already recorded for this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Reuse is turned off while the node's setters are applied and turned back on right
            // after them.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            // The materialized modifier is applied only once the node exists and its setters are
            // in place, and before any child is emitted.
            materialized.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            // Shifting right by 21 and masking with 14 moves the three flag bits that start at bit
            // 22 down to bits 1–3. For example, changed = 0x800000 yields 4.
            content.invoke(composer, Integer.valueOf((changed >> 21) & 14));
            composer.endReplaceableGroup();
            // Groups close in reverse order of opening: the two inner groups, then the node, then
            // the two outer groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        }
        // The group's stored slots are kept as they are, and $content is not called.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
