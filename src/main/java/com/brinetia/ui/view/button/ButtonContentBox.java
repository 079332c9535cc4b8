/*
 * Emits one row layout node and composes $content in it, with RowScopeInstance as the scope
 * argument. The node's modifier starts from Modifier.Companion, goes through a size call that
 * takes two ButtonDefaults values, and ends with padding from $padding. invoke follows a fixed
 * sequence: row measure policy, reading density, layout direction and view configuration, creating
 * or reusing the node, applying its setters and modifier, then the children. Groups are closed in
 * reverse order of opening.
 */
package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

final class ButtonContentBox extends Lambda implements Function2 {
    /**
     * Passed as the padding argument of the row's modifier.
     */
    public final TextStyle $padding;
    public final Function3 $content;
    public final int $$changed;

    public ButtonContentBox(TextStyle padding, Function3 content, int changed) {
        super(2);
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The same skip rule as the other lambdas here: bypass only when the masked flags equal 2
        // and the composer is skipping.
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            androidx.compose.foundation.layout.Arrangement.f arrangement = androidx.compose.foundation.layout.Arrangement.a_8;
            Vertical.b verticalAlignment = Alignment.a.b_4;
            TextStyle padding = this.$padding;
            Function3 content = this.$content;
            int changed = this.$$changed;
            // Inlined row layout: measure policy, node creation, then the content
            composer.startReplaceableGroup(693286680);
            // The measure policy comes from the fixed arrangement and vertical alignment read
            // above; none of the fields affect it.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The padding from $padding is added after the SizeKt.d call, so in modifier order it
            // sits inside that call's result.
            androidx.compose.runtime.internal.ComposableLambda materialized = (androidx.compose.runtime.internal.ComposableLambda) (Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(PaddingKt.padding(SizeKt.d(Modifier.Companion, ButtonDefaults.a_4, ButtonDefaults.b), padding));
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created on first composition; afterwards the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Reuse stays off while the setters run and is switched back on right after them.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            // The modifier is applied after the node's setters and before the children, which
            // keeps the same order as the box layout.
            materialized.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A null $content leaves the row empty. The flags shift bits 1–3 of changed up to bits
            // 4–6 and put 6 into the scope argument's bits. For example, changed = 0xE gives 0x70
            // | 6 = 0x76.
            if (content != null) content.invoke(rowScope, composer, changed << 3 & 0x70 | 6);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The node closes after the two inner groups and before the two outer ones, the
            // reverse of their opening order.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        }
        // No change was flagged and the composer allows skipping, so $content is not called.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
