/*
 * Draws a dialog when given a dismiss callback: a full-size scrim box holds a popup and an
 * optional header. TypedDialogLambda builds this object and passes it a pixel offset, a header
 * slot, three padding values, its own parameter flags, the content slot and a shared int state.
 * invoke turns the dialog properties into popup properties and emits the box layout node. It then
 * places the popup at the box's alignment, shifted down by the offset. Last, it places the header
 * with the same alignment, below a top padding equal to the sum of the three padding values.
 */
package com.brinetia.ui.view.dialog;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import unnamed.BuilderFactory;
import unnamed.ColorTokens;
import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupProperties;
import unnamed.FiveArgFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.SkippableUpdater;
import unnamed.TriFunction;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
final class DialogContentWrapper extends Lambda implements TriFunction<Function0, Composer, Integer, Unit> {
    public final DialogProperties $dialogProperties;
    public final Function4 $headerSlot;
    public final FiveArgFunction $contentSlot;
    /**
     * Becomes the y of the popup's IntOffset. TypedDialogLambda fills it with its cornerRadius
     * passed through Density.r0 and truncated to int.
     */
    public final int $cornerRadiusSize;
    /**
     * $bottomPadding, $extraPadding and $topPadding are used only as their sum, which is the
     * header's top padding, so their relative order has no effect on the result.
     */
    public final float $bottomPadding;
    /**
     * Holds TypedDialogLambda's resolved parameter flags. The header's flags come from its bits
     * 0x1c00000, and the whole value is also handed to DialogPopupContent.
     */
    public final int $contentFlags;
    public final float $extraPadding;
    public final float $topPadding;
    /**
     * Int state created once and remembered by TypedDialogLambda, then handed on to
     * DialogPopupContent. The value it holds is what TypedDialogLambda turns into $topPadding.
     */
    public final MutableIntState $sizeState;

    /**
     * The argument order differs from the field order, and TypedDialogLambda passes its values in
     * exactly this order.
     */
    public DialogContentWrapper(DialogProperties dialogProperties, int cornerRadiusSize, Function4 headerSlot, float topPadding, float extraPadding, float bottomPadding, int contentFlags, FiveArgFunction contentSlot, MutableIntState sizeState) {
        super(3);
        this.$dialogProperties = dialogProperties;
        this.$cornerRadiusSize = cornerRadiusSize;
        this.$headerSlot = headerSlot;
        this.$topPadding = topPadding;
        this.$extraPadding = extraPadding;
        this.$bottomPadding = bottomPadding;
        this.$contentFlags = contentFlags;
        this.$contentSlot = contentSlot;
        this.$sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 function0 = (Function0) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(function0, "dismiss");
        // The composer is asked whether dismiss changed only when the caller left bits 0xe clear.
        // It records 4 for changed and 2 for unchanged; otherwise the caller's bits are kept as
        // they are.
        int changed2 = (changed & 0xe) == 0 ? changed | (composer.changed(function0) ? 4 : 2) : changed;
        // When the masked flags equal 18 and the composer is skipping, the previous output is
        // reused and no node, popup or header is emitted again.
        if ((changed2 & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TriFunction triFunction = ComposerKt.a_5;
            DialogProperties dialogProperties = this.$dialogProperties;
            boolean dismissOnBackPress = dialogProperties.getDismissOnBackPress();
            boolean dismissOnClickOutside = dialogProperties.getDismissOnClickOutside();
            boolean usePlatformDefaultWidth = dialogProperties.getUsePlatformDefaultWidth();
            SecureFlagPolicy secureFlagPolicy = SecureFlagPolicy.Inherit;
            // Only back-press dismissal, outside-click dismissal and platform default width are
            // copied from the dialog properties. Every other popup setting is fixed here, and the
            // secure flag policy is inherited.
            PopupProperties dialogWindowProperties = new PopupProperties(true, dismissOnBackPress, dismissOnClickOutside, secureFlagPolicy, false, false, usePlatformDefaultWidth);
            Modifier.Companion aVar = Modifier.Companion;
            // Full-size backdrop behind the popup
            Modifier modifierC = androidx.compose.foundation.BackgroundKt.c(SizeKt.h(aVar), ColorTokens.dialogScrim);
            int cornerRadiusSize = this.$cornerRadiusSize;
            Function4 slotContent = this.$headerSlot;
            float f2 = this.$topPadding;
            float f3 = this.$extraPadding;
            float f4 = this.$bottomPadding;
            int i6 = this.$contentFlags;
            FiveArgFunction contentSlot = this.$contentSlot;
            MutableIntState sizeState = this.$sizeState;
            // The group keyed 733328855 is the last group closed at the end of this branch, and
            // -1323940314 is the one closed just before it.
            composer.startReplaceableGroup(733328855);
            // Box measure policy using Alignment.a.a, with min constraints not propagated to
            // children.
            MeasurePolicy columnMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.a.a, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These three composition locals are read here so the same values can be written onto
            // the box node below.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda materialized = (ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifierC);
            // If the applier check fails, invalidApplier runs and the branch throws rather than
            // reaching node creation.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the node already in the
            // slot table is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each Updater.b call writes one value through the node's setter. All four writes sit
            // between disableReusing and enableReusing.
            Updater.b(composer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            BuilderFactory.startLayoutContent(0, materialized, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            BoxScopeInstance zVar = BoxScopeInstance.INSTANCE;
            BiasAlignment biasAlignment = Alignment.a.b;
            // The popup is aligned by Alignment.a.b, offset by (0, cornerRadiusSize), and gets
            // dismiss as its third argument. changed2 << 6 & 0x380 moves dismiss's bits from slot
            // 0xe to slot 0x380 for that argument, so for example 4 becomes 0x100. The popup body
            // is a remembered DialogPopupContent.
            androidx.compose.ui.window.AndroidPopup_androidKt.b(biasAlignment, IntOffsetKt.IntOffset(0, cornerRadiusSize), function0, dialogWindowProperties,
                    ComposableLambdaUtils.rememberComposableLambda(composer, 1119852364, new DialogPopupContent(contentSlot, sizeState, function0, changed2, i6)), composer, changed2 << 6 & 0x380 | 0x6006, 0);
            // Optional header placed above the popup content
            if (slotContent != null) {
                // The header is emitted after the popup in the same box and uses the same
                // alignment. Its top padding is f2 + f3 + f4, so 100, 20 and 20 give 140. Its
                // flags shift contentFlags' bits 0x1c00000 right by 15 into 0x380, then add 6.
                slotContent.invoke(zVar, PaddingKt.j(zVar.align(aVar, biasAlignment), 0.0F, f2 + f3 + f4, 0.0F, 0.0F, 13), composer, i6 >> 15 & 0x380 | 6);
            }
            // The end calls must stay in this order. endNode closes the node started with
            // startReusableNode, and the last two calls close the groups keyed -1323940314 and
            // 733328855.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
