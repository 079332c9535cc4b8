/*
 * Composes a column whose modifier is tied to a ScrollState and passed through scrollbar, with one
 * box inside it painted by rectGradientBackground in four colours. It opens a restart group,
 * builds the column layout node step by step (measure policy, composition locals, node creation or
 * reuse, modifier content), emits the box, and closes the groups in reverse order. When
 * endRestartGroup yields a scope, a new instance with the same flags is attached so that a later
 * recomposition runs this whole method again.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.ui.extension.BrushModifiersKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.DpKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Key;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
final class ScrollGradientLambda extends Lambda implements Function2 {
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set here, so changed is never 0 and the skip branch below is never
        // taken; the body runs on every call.
        int changed = this.changedFlags | 1;
        Composer composerImpl = composer.startRestartGroup(1842486872);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Key key = ComposerKt.a_5;
            // The same ScrollState goes to both the ScrollKt wrapper and scrollbar, so the bar
            // reads the position the column is given.
            ScrollState scrollState = ScrollKt.a(composerImpl);
            Modifier.Companion base = Modifier.Companion;
            Modifier modifier = ScrollbarKt.scrollbar(ScrollKt.c(SizeKt.r(base, 100), scrollState), scrollState, 0.0F, Color.b, DpKt.a(4, 1), 6);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.a.a_6, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // The node can only be emitted through an Applier; otherwise invalidApplier is called
            // and the method goes no further.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a new node is built from the ComposeUiNode constructor; on later
            // passes the node already in this slot is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            composerImpl.disableReusing();
            // Each Updater.b call pairs a value with its ComposeUiNode setter. Reusing is switched
            // off around these four writes and switched back on before the modifier content runs.
            Updater.b(composerImpl, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composerImpl, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composerImpl, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composerImpl, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composerImpl.enableReusing();
            content.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(-1163856341);
            Modifier sized = SizeKt.j(SizeKt.k(base, 200));
            // listOf keeps the four colours in this order, which is the order in which they reach
            // rectGradientBackground along with the -90 angle.
            Color[] colors = new Color[4];
            long firstColor = Color.g;
            colors[0] = new Color(firstColor);
            long secondColor = Color.j;
            colors[1] = new Color(secondColor);
            long thirdColor = Color.h;
            colors[2] = new Color(thirdColor);
            long fourthColor = Color.i;
            colors[3] = new Color(fourthColor);
            androidx.compose.foundation.layout.BoxKt.Box(BrushModifiersKt.rectGradientBackground(sized, CollectionsKt.listOf(colors), -90.0F), composerImpl, 0);
            // Four replaceable groups were opened (-483455358, -1323940314, 2058660585,
            // -1163856341) and four are closed here, with endNode between them closing the node
            // from startReusableNode; dropping or reordering any of them unbalances the group
            // stack.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        // endRestartGroup returns null when there is no scope to update, and then nothing is
        // registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // changed already has bit 0 set, so ORing 1 again on the next run leaves the value
            // unchanged.
            scope.updateScope(new ScrollGradientLambda(changed));
        }
        return Unit.INSTANCE;
    }

    public ScrollGradientLambda(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}
