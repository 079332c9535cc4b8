/*
 * Builds the body of a dialog from three nested columns. An outer column holds an optional icon
 * preview. Inside it, a panel column is drawn on the theme background with the given shape. The
 * panel holds a header row, a progress indicator, a scrollable column with the body text and,
 * last, MessageDialog with the message, the confirm and dismiss callbacks and the confirm label.
 * The icon, header and message-dialog calls each get their own shifted slice of changedBits. Each
 * column repeats the same node setup, and the closing calls at the end must unwind the columns
 * innermost first.
 */
package com.brinetia.ui.dialog;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.Alignment;
import unnamed.AppTheme;
import unnamed.BuilderFactory;
import unnamed.ColorHelpers;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;

final class DialogContent extends Lambda implements Function2 {
    public final boolean showIcon;
    public final coil.compose.h icon;
    /**
     * Packed change mask shared by the icon, header and message-dialog calls. Each gets a
     * different shifted and masked slice, so moving a bit range changes what that child receives.
     */
    public final int changedBits;
    /**
     * A Shape. It is passed to BackgroundKt.b together with the theme background colour to build
     * the panel column's modifier.
     */
    public final Shape modifier;
    public final String title;
    public final coil.compose.h titleIcon;
    /**
     * Extra mask bits for the header row. They are shifted left by 3 and merged into the header's
     * mask.
     */
    public final int titleFlags;
    public final String message;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final String confirmLabel;
    /**
     * Key that is looked up through TextResolver.fromKey and then resolve to produce the scrolling
     * body text.
     */
    public final String bodyKey;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        // The whole body is skipped only when the masked bits equal 2 and the composer allows
        // skipping. For example, p2 = 2 gives 2 & 0xB = 2 and may skip, while p2 = 3 gives 3 and
        // always composes.
        if ((((Number) p2).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final boolean showIcon = this.showIcon;
            final coil.compose.h icon = this.icon;
            final int changedBits = this.changedBits;
            final Shape modifier = this.modifier;
            final String title = this.title;
            final coil.compose.h titleIcon = this.titleIcon;
            final int titleFlags = this.titleFlags;
            final String message = this.message;
            final Function0 onConfirm = this.onConfirm;
            final Function0 onDismiss = this.onDismiss;
            final String confirmLabel = this.confirmLabel;
            final String bodyKey = this.bodyKey;
            // Outer column
            composer.startReplaceableGroup(-483455358);
            final Modifier.Companion companion = Modifier.Companion.INSTANCE;
            // The same vertical arrangement and start alignment are reused for all three columns,
            // so changing them here changes every column.
            final androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.a_6;
            final Alignment.Horizontal alignment = Alignment.Companion.getStart();
            final MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals. They
            // are read again for each nested column, and each column's node gets its own freshly
            // read values.
            final ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            final Density density = (Density) composer.consume(localDensity);
            final ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            final LayoutDirection textDirection2 = (LayoutDirection) composer.consume(localLayoutDirection);
            final ProvidableCompositionLocal localViewConfig = CompositionLocalsKt.getLocalViewConfiguration();
            final ViewConfiguration viewConfig = (ViewConfiguration) composer.consume(localViewConfig);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // This one node factory creates the nodes for all three columns.
            final Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Materializes this column's modifier chain. The outer column uses the bare Modifier
            // companion, so it adds no modifiers of its own.
            final androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // Composition cannot go on without an Applier. invalidApplier is called, and the throw
            // ends this path in any case.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused, and the property writes below then apply to that node.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Reusing is turned off while the measure policy, density, layout direction and view
            // configuration are written to the node, and turned back on afterwards.
            composer.disableReusing();
            // These setters are fetched once here and reused for the panel and body columns.
            final Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.b(composer, columnPolicy, setPolicy);
            final Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
            Updater.b(composer, density, setDensity);
            final Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
            Updater.b(composer, textDirection2, setLayoutDirection);
            final Function2 setViewConfig = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
            Updater.b(composer, viewConfig, setViewConfig);
            composer.enableReusing();
            // Runs the materialized modifier content through a SkippableUpdater. The calls that
            // follow, up to the matching endNode, compose inside this column's node.
            BuilderFactory.composeContent(0, content, new SkippableUpdater(composer), composer, 2058660585, -1163856341);
            final LayoutModifiers instance = LayoutModifiers.INSTANCE;
            // The icon has its own replaceable group, so toggling showIcon adds or removes only
            // that group. The group is closed whether or not the icon was shown.
            composer.startReplaceableGroup(1761274672);
            if (showIcon) {
                // Takes bits 25 to 27 of changedBits. For example, 0x04000000 >> 24 is 0x4, and &
                // 0xE keeps 0x4.
                DialogComposables.ImagePreview(icon, composer, changedBits >> 24 & 0xE);
            }
            composer.endReplaceableGroup();
            // Panel column on the themed background
            final Modifier panelModifier = PaddingKt.h(androidx.compose.foundation.BackgroundKt.b(companion, AppTheme.colors(composer).background(), modifier), 0.0f, 20, 1);
            composer.startReplaceableGroup(-483455358);
            final MeasurePolicy panelPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            final Density density2 = (Density) composer.consume(localDensity);
            final LayoutDirection textDirection3 = (LayoutDirection) composer.consume(localLayoutDirection);
            final ViewConfiguration viewConfig2 = (ViewConfiguration) composer.consume(localViewConfig);
            // Unlike the outer column, the panel's materialized modifier carries the themed
            // background.
            final androidx.compose.runtime.internal.ComposableLambda panelContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(panelModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Writes the same four node properties as the outer column, using the values read for
            // the panel.
            Updater.b(composer, panelPolicy, setPolicy);
            Updater.b(composer, density2, setDensity);
            Updater.b(composer, textDirection3, setLayoutDirection);
            Updater.b(composer, viewConfig2, setViewConfig);
            composer.enableReusing();
            BuilderFactory.composeContent(0, panelContent, new SkippableUpdater<>(composer), composer, 2058660585, -1163856341);
            // The header's mask is bits 1 to 3 of changedBits plus titleFlags moved into bits 4 to
            // 6. For example, changedBits 0x6 and titleFlags 0x2 give 0x6 | 0x10 = 0x16.
            DialogComposables.HeaderRow(title, titleIcon, composer, changedBits & 0xE | titleFlags << 3 & 0x70);
            final float horizontalPadding = 12;
            // The progress indicator sits between the header and the scrollable body, with padding
            // arguments 12, 8, 12 and 16.
            com.brinetia.ui.view.drawable.ProgressDrawablesKt.ProgressIndicator(PaddingKt.i(companion, horizontalPadding, 8, horizontalPadding, 16), composer, 0, 0);
            // One ScrollState is created and given to both the scrollbar and ScrollKt.c. The
            // scrollbar therefore follows the same scroll position as the content.
            final ScrollState scrollState = ScrollKt.a(composer);
            // The body modifier starts from fillRemaining with false. verticalScrollbar gets 0.3f
            // and the theme scrollbar colour, the scroll modifier is added, and PaddingKt.h wraps
            // the result on each side.
            final Modifier scrollable = PaddingKt.h(ScrollKt.c(com.brinetia.ui.view.scroll.ScrollbarKt.verticalScrollbar(PaddingKt.h(instance.fillRemaining(companion, false), 6, 0.0f, 2), scrollState, 0.3f,
                    ColorHelpers.scrollbarColor(AppTheme.colors(composer)), 0L, 18), scrollState), 18, 0.0f, 2);
            // Scrollable body column
            composer.startReplaceableGroup(-483455358);
            final MeasurePolicy scrollPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            final Density density3 = (Density) composer.consume(localDensity);
            final LayoutDirection textDirection4 = (LayoutDirection) composer.consume(localLayoutDirection);
            final ViewConfiguration viewConfig3 = (ViewConfiguration) composer.consume(localViewConfig);
            // The body column materializes the scrolling modifier, so this column is the only one
            // that scrolls.
            final androidx.compose.runtime.internal.ComposableLambda scrollContent = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(scrollable);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, scrollPolicy, setPolicy);
            Updater.b(composer, density3, setDensity);
            Updater.b(composer, textDirection4, setLayoutDirection);
            Updater.b(composer, viewConfig3, setViewConfig);
            composer.enableReusing();
            BuilderFactory.composeContent(0, scrollContent, new SkippableUpdater<>(composer), composer, 2058660585, -1163856341);
            // The string resolved from bodyKey is the only child of the scrolling column.
            com.brinetia.ui.view.text.StyledText.TextWithOverflow(com.brinetia.ui.text.TextResolver.resolve(com.brinetia.ui.text.TextResolver.fromKey(bodyKey), new Object[0], composer),
                    null, 0L, null, null, null, 0, 0, null, composer, 0, 510);
            // This run of five end calls closes the body column. Groups must close in the reverse
            // of the order they were opened, or the composer's group structure no longer matches.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // changedBits shifted right by 12. Two slices of the dialog's mask below are taken
            // from it.
            final int shiftedBits = changedBits >> 12;
            // MessageDialog composes inside the panel, after the body column. Its mask moves bits
            // 7 to 9 into bits 1 to 3, moves bits 16 to 21 into bits 4 to 9, and keeps bits 10 to
            // 12 in place. For example, changedBits 0x180 gives 0x180 >> 6 = 0x6, & 0xE = 0x6.
            DialogComposables.MessageDialog(message, onConfirm, onDismiss, confirmLabel, composer, changedBits >> 6 & 0xE | shiftedBits & 0x70 | shiftedBits & 0x380 | changedBits & 0x1C00, 0);
            // This run of five closes the panel column.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The final run of five closes the outer column, which was opened first.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Unit is returned whether the body was skipped or composed.
        return Unit.INSTANCE;
    }

    public DialogContent(boolean showIcon, coil.compose.h icon, int changedBits, Shape modifier, String title, coil.compose.h titleIcon, int titleFlags, String message, Function0 onConfirm,
            Function0 onDismiss, String confirmLabel, String bodyKey) {
        super(2);
        this.showIcon = showIcon;
        this.icon = icon;
        this.changedBits = changedBits;
        this.modifier = modifier;
        this.title = title;
        this.titleIcon = titleIcon;
        this.titleFlags = titleFlags;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.confirmLabel = confirmLabel;
        this.bodyKey = bodyKey;
    }
}
