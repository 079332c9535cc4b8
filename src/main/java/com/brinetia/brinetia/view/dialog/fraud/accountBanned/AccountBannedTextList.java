/*
 * Composable body that lays out the stored texts as a vertical column and draws each one as a
 * numbered row through DialogsKt.DrawCountWithText, starting from 1. It creates or reuses a layout
 * node and applies the measure policy along with the density, layout direction and view
 * configuration read from composition locals. It then emits one row per item inside nested groups.
 * When Compose reports that the group may be skipped, nothing is drawn.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.brinetia.view.composable.dialogs.DialogsKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

final class AccountBannedTextList extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Items are cast to AnnotatedString when drawn, so any other type fails with a
     * ClassCastException; an empty list yields an empty column.
     */
    public final List texts;

    AccountBannedTextList(List texts) {
        super(2);
        this.texts = texts;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            Function3 trace = ComposerKt.a_5;
            // Column layout holding one numbered row per text
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.a.a_6, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read before the node starts
            // because they are applied to the node right after it is created or reused.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda layoutContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // With any other applier this path ends in an exception, so no node is emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Reuse stays off across the four Updater calls and is turned back on before the
            // children are composed.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            SkippableUpdater updater = new SkippableUpdater(composer);
            // Row counter: the first text shows number 1, so three texts draw rows 1, 2 and 3.
            int i = 0;
            layoutContent.invoke(updater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            for (Object text : this.texts) {
                int number = i + 1;
                // True only once the counter has wrapped past Integer.MAX_VALUE, in which case the
                // index overflow error is thrown.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DialogsKt.DrawCountWithText(number, 0, composer, (androidx.compose.ui.text.AnnotatedString) text);
                i = number;
            }
            // Groups close in reverse order of opening: the two inner groups, then the node, then
            // the two outer groups. Changing one side without the other unbalances the composer.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Function3 traceEnd = ComposerKt.a_5;
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
