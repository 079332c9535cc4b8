/*
 * Composes the body of the steps dialog. It builds a column holding the emphasis text as a
 * heading, an 8 spacer and the description as body text, followed by a 36 spacer and one
 * StepsDialog.StepItem per entry of the steps list. The column's layout node is built by hand,
 * with Compose groups and the node opened and closed in a strict nested order, so every start in
 * invoke has a matching end further down. The changed flags stored at construction supply the
 * per-parameter flag bits handed to the text components.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.ui.view.text.TextComponents;

import java.util.Iterator;
import java.util.List;

import unnamed.BuilderFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import unnamed.StepItem;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import unnamed.AppTheme;
import retrofit2.Invocation;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;

final class StepsDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final androidx.compose.ui.text.AnnotatedString emphasis;

    public final int changed;
    public final androidx.compose.ui.text.AnnotatedString description;

    public final List steps;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        // Masking with 11 keeps the bits Compose uses to mark unchanged input, and a result of 2
        // while the composer is skipping means the previous output can be kept; e.g. flags 2 skip
        // and flags 3 recompose.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object invocation = androidx.compose.runtime.ComposerKt.a_5;
            androidx.compose.ui.text.AnnotatedString emphasisText = this.emphasis;
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            // The column's measure policy is computed before the node is opened so it can be
            // attached to the node below.
            MeasurePolicy layout = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.Companion.a_6, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here, so the node gets the values current at this point in the tree.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // A layout node can only be emitted when the composer has an Applier; otherwise
            // invalidApplier reports the error.
            if (composer.getApplier() instanceof Applier) {
                composer.startReusableNode();
                // On first composition a new node is created from the ComposeUiNode constructor,
                // and on recomposition the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(function0);
                } else {
                    composer.useNode();
                }
                // Reusing is paused while the measure policy, density, layout direction and view
                // configuration are handed to the node with their ComposeUiNode setters, and then
                // resumed.
                composer.disableReusing();
                Updater.b(composer, layout, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
                Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
                Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
                composer.enableReusing();
                BuilderFactory.w(0, materializer, new SkippableUpdater(composer), composer, 2058660585, -1163856341);
                int i = this.changed;
                // Shifting the flags right by three moves the next three-bit parameter slot into
                // bits 1 to 3, and masking with 14 keeps only those bits; e.g. changed 48 gives 6
                // here, while the shift by six used for the description gives 0.
                TextComponents.HeadingText(emphasisText, null, 0L, null, 0L, 0, 0, null, null, composer, i >> 3 & 14, 510);
                SpacerKt.Spacer(SizeKt.k(companion, 8), composer, 6);
                // Unlike the heading, which is given only its text beyond defaults, the body text
                // also receives an explicit colour argument.
                TextComponents.BodyText(this.description, null, AppTheme.a(composer).d(), null, null, null, 0, 0, null, composer, (i >> 6) & 14, 506);
                // The ends mirror the starts in reverse order: first the two groups still open
                // inside the node, then the node itself, then the two groups opened at the start
                // of this branch. Compose fails if they are unbalanced.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // This spacer and the steps are emitted after the column node is closed, so they
                // are siblings of the column rather than its children.
                SpacerKt.Spacer(SizeKt.k(companion, 36), composer, 6);
                // Steps are drawn in list order, and with an empty list only the 36 spacer follows
                // the column. Each StepItem call gets colour 0L and fixed flag and defaults values
                // rather than this lambda's flags.
                Iterator it = this.steps.iterator();
                while (it.hasNext()) {
                    StepsDialog.StepItem((StepItem) it.next(), 0L, composer, 8, 2);
                }
                Invocation trailingInvocation = androidx.compose.runtime.ComposerKt.a_5;
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public StepsDialogContent(List steps, androidx.compose.ui.text.AnnotatedString emphasis, int changed, androidx.compose.ui.text.AnnotatedString description) {
        super(2);
        this.emphasis = emphasis;
        this.changed = changed;
        this.description = description;
        this.steps = steps;
    }
}
