/*
 * Draws a dialog that lists review steps. ReviewStepsDialog hands a content lambda to
 * Dialogs.DialogWithTitle. ReviewStepItem lays out each step as a row: a box holding an optional
 * vertical connector and the step icon, then a column with the step title and an optional
 * description. ReviewStepIcon draws either a filled circle with an image or an outlined circle,
 * both sized by the step's dotSize. Each function wraps its work in a restart group on the passed
 * Composer and, when endRestartGroup returns a scope, registers a callback with its own arguments
 * so it can be run again alone; every start call must be matched by its end call in reverse order.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Divider
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.brinetia.ui.dialog.Dialogs
import com.brinetia.ui.view.drawable.CircleDrawables
import com.brinetia.ui.view.text.Texts
import unnamed.AppTheme
import com.brinetia.brinetia.view.composable.dialogs.ReviewStepInfo
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer

/**
 * In changed, the field under mask 0xe holds the change state of reviewStepInfo; this function
 * takes no other argument.
 */
fun ReviewStepIcon(reviewStepInfo: ReviewStepInfo, composer: Composer, changed: Int) {
    val t = composer.startRestartGroup(-45918391)
    // When the low three bits of changed are 0, t.changed(reviewStepInfo) picks 4 or 2 to OR in. The
    // skip branch is considered only if the result masked with 0xb is exactly 2. For example,
    // changed = 0 with E true gives 4, and 4 and 0xb = 4, so the body runs.
    if (((if ((changed and 0xe) == 0) (if (t.changed(reviewStepInfo)) 4 else 2) or changed else changed) and 0xb) == 2 && t.skipping) {
        // When skipping, the output from the previous run is kept and nothing inside the else
        // branch runs.
        t.skipToGroupEnd()
    } else {
        // Each branch opens a replaceable group with its own key, so the composer keeps the two
        // layouts apart when hasIcon flips between runs.
        if (reviewStepInfo.hasIcon) {
            t.startReplaceableGroup(907286086)
            val companion = Modifier
            // The filled circle is drawn first so the icon image, sized to the same dotSize, sits
            // on top of it.
            CircleDrawables.FilledCircle(companion.size(reviewStepInfo.dotSize), AppTheme.colors(t).surface, t, 0)
            val icon = reviewStepInfo.painterResource
            // A step with hasIcon but a null painterResource shows only the filled circle.
            if (icon != null) {
                // Only the height is constrained to dotSize here; the width is left to the image.
                Image(icon.image, icon.contentDescription, companion.height(reviewStepInfo.dotSize), null, null, 0.0f, null, t, 8, 120)
            }
            t.endReplaceableGroup()
        } else {
            t.startReplaceableGroup(907286549)
            val modifier = Modifier.size(reviewStepInfo.dotSize)
            // Steps without an icon get an outlined circle of the same dotSize, so every step
            // keeps the same footprint in the row.
            CircleDrawables.OutlinedCircle(0.0f, 0, 4, AppTheme.colors(t).surface, t, modifier)
            t.endReplaceableGroup()
        }
    }
    val scopeUpdateScope = t.endRestartGroup()
    if (scopeUpdateScope != null) {
        // When t.endRestartGroup() returns non-null, it gets a callback built from the same reviewStepInfo and
        // changed values.
        scopeUpdateScope.updateScope(ImageDialogContent(reviewStepInfo, changed))
    }
}

/**
 * Only title's change bits (changed and 0xe) are forwarded to DialogWithTitle; the other three
 * texts and the step list are captured by the lambda instead.
 */
fun ReviewStepsDialog(
    title: androidx.compose.ui.text.AnnotatedString,
    contentEmphasis: androidx.compose.ui.text.AnnotatedString,
    content: androidx.compose.ui.text.AnnotatedString,
    reviewStepsInfo: List<ReviewStepInfo>,
    composer: Composer,
    changed: Int
) {
    val t = composer.startRestartGroup(-187013386)
    Dialogs.DialogWithTitle(title, null, null, null, null, false, composableLambda(t, -854357655, true, ReviewStepsDialogContent(reviewStepsInfo, contentEmphasis, changed, content)), t, changed and 0xe or 0x180000, 62)
    val scopeUpdateScope = t.endRestartGroup()
    if (scopeUpdateScope != null) {
        // The callback carries all five arguments, so re-running it redraws the dialog from the
        // same inputs.
        scopeUpdateScope.updateScope(StepsDialogLayout(title, contentEmphasis, content, reviewStepsInfo, changed))
    }
}

/**
 * Bit 1 of defaults marks reviewStepInfo as defaulted and bit 2 marks detailColor as defaulted; a
 * defaulted detailColor is replaced by the theme's textSecondary.
 */
fun ReviewStepItem(reviewStepInfo: ReviewStepInfo, detailColor: Long, composer: Composer, changed: Int, defaults: Int) {
    var detailColor = detailColor
    val t = composer.startRestartGroup(495586449)
    var dirty: Int
    // dirty collects change state with reviewStepInfo under 0xe and detailColor under 0x70; for
    // example, changed = 0, defaults = 0, a changed step and an unchanged colour give 4 or 16 =
    // 20.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or if (t.changed(reviewStepInfo)) { 4 } else { 2 }
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if ((defaults and 2) == 0 && t.changed(detailColor)) { 32 } else { 16 }
    }
    // Skipping needs both fields to report unchanged (2 and 16, so 18) with bit 0 clear; the
    // example's 20 gives 20 and 0x5b = 16, so the body runs.
    if ((dirty and 0x5b) == 18 && t.skipping) {
        t.skipToGroupEnd()
    } else {
        t.startDefaults()
        // When bit 0 of changed is set and the stored defaults are still valid, the defaults block
        // is skipped, but a defaulted detailColor still has its change bits cleared.
        if ((changed and 1) != 0 && !t.defaultsInvalid) {
            t.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else if ((defaults and 2) != 0) {
            // Clearing bits 0x70 leaves detailColor's change state at 0, which the later shift
            // passes on to TextWithOverflow.
            detailColor = AppTheme.colors(t).textSecondary
            dirty = dirty and 0x70.inv()
        }
        t.endDefaults()
        val companion = Modifier
        val horizontalPadding = 8f
        // The minimum intrinsic height lets the box's fillMaxHeight match the height of the row's
        // content, so the connector spans the text column beside it.
        val rowModifier = companion.padding(horizontal = horizontalPadding).height(IntrinsicSize.Min)

        // Row: the step icon next to the step texts
        t.startReplaceableGroup(693286680)
        val rowPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, Alignment.a.a_4, t)
        t.startReplaceableGroup(-1323940314)
        val densityLocal = LocalDensity
        val density = t.consume(densityLocal)
        val layoutDirectionLocal = LocalLayoutDirection
        val layoutDirection = t.consume(layoutDirectionLocal)
        val viewConfigurationLocal = LocalViewConfiguration
        val viewConfiguration = t.consume(viewConfigurationLocal)
        val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val rowMaterializer = androidx.compose.ui.layout.materializerOf(rowModifier)
        // Nodes can only be emitted when the composer's applier is an Applier; otherwise
        // invalidApplier is called and an exception is thrown.
        if (t.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        t.startReusableNode()
        // A new node is created only while inserting; on later runs the existing node is reused.
        if (t.inserting) {
            t.createNode(nodeConstructor)
        } else {
            t.useNode()
        }
        t.d_4 = false
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        // The measure policy and the three consumed locals go to Updater.b paired with their
        // matching setters, in the same order used again for the box and the column.
        Updater.b(t, rowPolicy, setMeasurePolicy)
        val setDensity = androidx.compose.ui.node.ComposeUiNode.SetDensity
        Updater.b(t, density, setDensity)
        val setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection
        Updater.b(t, layoutDirection, setLayoutDirection)
        val setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration
        Updater.b(t, viewConfiguration, setViewConfiguration)
        t.enableReusing()
        (rowMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(t), t, 0)
        t.startReplaceableGroup(2058660585)
        t.startReplaceableGroup(-678309503)

        // Box: connector line behind the step icon
        val boxModifier = companion.fillMaxHeight(1.0f)
        t.startReplaceableGroup(733328855)
        // The false argument turns off passing minimum constraints down to the box's children.
        val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(Alignment.a.b, false, t)
        t.startReplaceableGroup(-1323940314)
        val boxDensity = t.consume(densityLocal)
        val boxLayoutDirection = t.consume(layoutDirectionLocal)
        val boxViewConfiguration = t.consume(viewConfigurationLocal)
        val boxMaterializer = androidx.compose.ui.layout.materializerOf(boxModifier)
        if (t.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        t.startReusableNode()
        if (t.inserting) {
            t.createNode(nodeConstructor)
        } else {
            t.useNode()
        }
        t.d_4 = false
        Updater.b(t, boxPolicy, setMeasurePolicy)
        Updater.b(t, boxDensity, setDensity)
        Updater.b(t, boxLayoutDirection, setLayoutDirection)
        Updater.b(t, boxViewConfiguration, setViewConfiguration)
        t.enableReusing()
        (boxMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(t), t, 0)
        t.startReplaceableGroup(2058660585)
        t.startReplaceableGroup(-2137368960)
        t.startReplaceableGroup(17863381)
        // The connector is emitted before the icon, so the icon is drawn on top of it; with
        // showNextLine false only the icon remains.
        if (reviewStepInfo.showNextLine) {
            Divider(modifier = companion.fillMaxHeight(1.0f).width(2f), color = AppTheme.colors(t).surface)
        }
        t.endReplaceableGroup()
        // reviewStepInfo's change bits are passed on with bit 3 added; from the example, 4 or 8 =
        // 12.
        ReviewStepIcon(reviewStepInfo, t, dirty and 0xe or 8)
        t.endReplaceableGroup()
        t.endReplaceableGroup()
        // This endNode closes the box node opened above.
        t.endNode()
        t.endReplaceableGroup()
        t.endReplaceableGroup()

        // Column: the step text and its optional detail
        val columnModifier = companion.padding(horizontal = horizontalPadding).padding(bottom = 10f)
        t.startReplaceableGroup(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.a.a_6, t)
        t.startReplaceableGroup(-1323940314)
        val columnDensity = t.consume(densityLocal)
        val columnLayoutDirection = t.consume(layoutDirectionLocal)
        val columnViewConfiguration = t.consume(viewConfigurationLocal)
        val columnMaterializer = androidx.compose.ui.layout.materializerOf(columnModifier)
        if (t.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        t.startReusableNode()
        if (t.inserting) {
            t.createNode(nodeConstructor)
        } else {
            t.useNode()
        }
        t.d_4 = false
        Updater.b(t, columnPolicy, setMeasurePolicy)
        Updater.b(t, columnDensity, setDensity)
        Updater.b(t, columnLayoutDirection, setLayoutDirection)
        Updater.b(t, columnViewConfiguration, setViewConfiguration)
        t.enableReusing()
        (columnMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(t), t, 0)
        t.startReplaceableGroup(2058660585)
        t.startReplaceableGroup(-1163856341)
        Texts.TextWithInlineContent(reviewStepInfo.reviewTitle, null, 0L, null, 0L, 0, 0, null, null, t, 0, 510)
        val detail = reviewStepInfo.reviewDescription
        // A null reviewDescription leaves only the title; a present one is drawn at a fixed height
        // of 20 in detailColor.
        if (detail != null) {
            Texts.TextWithOverflow(detail, companion.height(20f), detailColor, null, null, null, 0, 0, null, t,
                dirty shl 3 and 0x380 or 0x30, 504)
        }
        t.endReplaceableGroup()
        t.endReplaceableGroup()
        t.endNode()
        t.endReplaceableGroup()
        t.endReplaceableGroup()
        t.endReplaceableGroup()
        t.endReplaceableGroup()
        // The closing calls end the column node, then the row node and its groups, in reverse of
        // the order they were opened.
        t.endNode()
        t.endReplaceableGroup()
        t.endReplaceableGroup()
    }
    val scopeUpdateScope = t.endRestartGroup()
    if (scopeUpdateScope != null) {
        // The callback gets the detailColor that may have been replaced by the default, together
        // with the original changed and defaults.
        scopeUpdateScope.updateScope(StepItemContent(reviewStepInfo, detailColor, changed, defaults))
    }
}
