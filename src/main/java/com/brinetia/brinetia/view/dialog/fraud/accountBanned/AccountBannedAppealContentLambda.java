/*
 * Draws a column layout node holding one ExpandableSection, with a title from a string resource,
 * an arrow drawable and a body that lists the captured appeals. The open or closed flag is read
 * from the shared MutableState, and the click callback is remembered per state object. Each pass
 * opens nested groups, creates or reuses the node, fills it, emits the section, then closes
 * everything in reverse order. All of this is skipped when the change flags allow it and the
 * composer is skipping.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.brinetia.R;
import com.brinetia.ui.text.StringResolver;
import com.brinetia.ui.view.animated.ExpandableSection;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;

// Renders the expandable rejected-appeal section of AppealRejectedContent
final class AccountBannedAppealContentLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final AppealRejectedContent dialog;
    /**
     * Holds the Boolean read as the section's expanded flag; it also keys the remembered click
     * callback, so a different state object gets a new callback.
     */
    public final MutableState expandedState;
    /**
     * Appeal entries handed to AccountBannedTextList as the section body; the constructor takes an
     * ArrayList but keeps it as a List.
     */
    public final List appeals;

    public AccountBannedAppealContentLambda(AppealRejectedContent appealRejectedContent, MutableState expandedState, ArrayList list) {
        super(2);
        this.dialog = appealRejectedContent;
        this.expandedState = expandedState;
        this.appeals = list;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int i = flags.intValue();
        // Renders unless the flags masked with 0xB equal 2 and the composer may skip; flags 2
        // while skipping skips, but flags 3 gives 3 & 0xB = 3 and renders.
        if ((i & 0xB) != 0x2 || !composer.getSkipping()) {
            Function3 composerHook = ComposerKt.a_5;
            AppealRejectedContent fragment = dialog;
            MutableState mutableState = expandedState;
            List appealContents = appeals;
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.a.a_6, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density)composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection direction = (LayoutDirection)composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfig = (ViewConfiguration)composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // Only an Applier may build nodes; otherwise invalidApplier is called and the throw
            // keeps the branch from reaching node creation.
            if(!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created only while the composer is inserting new content; on later passes
            // the existing node is reused.
            if(composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            // Reuse stays off while the values read above are handed over with their ComposeUiNode
            // setters, and is back on before the modifier's content runs.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, direction, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfig, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            content.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            androidx.compose.ui.text.AnnotatedString title = StringResolver.annotatedStringResource(R.string.rejected_appeal_dialog_content_title, new Object[0], composer);
            // Reading the state during composition makes a change to it recompose this lambda; the
            // value must be a Boolean or the cast fails.
            boolean expanded = ((Boolean)mutableState.getValue()).booleanValue();
            Painter drawable = PainterResources_androidKt.painterResource(R.drawable.ic_expandable_content, composer);
            String contentDescription = StringResources_androidKt.stringResource(R.string.rejected_appeal_dialog_arrow_description, composer, 0);
            composer.startReplaceableGroup(1157296644);
            // The callback is rebuilt only when mutableState is a different object or nothing is
            // remembered yet; otherwise the same ToggleValueAction is passed on.
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            if(changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ToggleValueAction(mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            ExpandableSection.expandableSection(title, expanded, 1, drawable, ((Function0)rememberedValue), contentDescription, ComposableLambdaKt.composableLambda(composer, -1669204938, new AccountBannedTextList(appealContents)), composer, 1576960);
            // These ends close the open groups and the node in reverse order; an unpaired start or
            // end would throw the composer's slot table out of step.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
