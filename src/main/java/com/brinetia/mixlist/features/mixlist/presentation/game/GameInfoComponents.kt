/*
 * Builds a white, 40-high banner row that pairs an explanation (icon plus text) with a timer (icon
 * plus countdown) for an expirable item. ExpirableExplanation is the entry point. It combines the
 * caller's change bits with a default mask into per-argument flags and decides whether the whole
 * banner can be skipped. Otherwise it emits a row holding ExplanationRow and TimerRow, giving each
 * child only the flag bits of its own arguments, moved into that child's slots. Each of the three
 * functions registers itself for restart at its end, and icon image models are remembered per URL,
 * so an unchanged URL keeps the same model object.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.brinetia.brinetia.R
import com.brinetia.ui.time.CountdownTimer
import com.brinetia.ui.view.text.StyledText
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import unnamed.Colors
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import unnamed.Expirable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import unnamed.Palette
import androidx.compose.ui.platform.ViewConfiguration
const val defaultLevel = 0
/**
 * Color of the explanation text drawn by ExplanationRow.
 */
val explanationTextColor = Palette.bodyText
val secondaryColor = Palette.secondary
val tertiaryColor = Palette.tertiary

/**
 * Emits a row with a 25-size icon followed by a text, 8 apart and centered vertically.
 */
fun ExplanationRow(explanationIconUrl: String, explanationText: String, composer: Composer, changed: Int) {
    val realComposer = composer.startRestartGroup(-74911629)
    // Change flags: bits 0x0e for the icon url, 0x70 for the text
    var realChanged = changed
    // A slot that is already non-zero means the caller already knows that argument's state, so the
    // comparison runs only for zero slots. Composer.changed also records the new value for the
    // next pass.
    if ((changed and 0xe) == 0)
        realChanged = (if (realComposer.changed(explanationIconUrl)) 4 else 2) or changed
    if ((changed and 0x70) == 0)
        realChanged = realChanged or (if (realComposer.changed(explanationText)) 32 else 16)
    // When neither argument changed, the flags are 2 or 16 = 18, and 18 and 0x5b = 18, so a
    // skipping composer keeps the last output. A new url gives 4 or 16 = 20, and 20 and 0x5b = 16,
    // so the row is rebuilt. Bit 0, set by the restart below, also breaks the match: 19 and 0x5b =
    // 19.
    if ((realChanged and 0x5b) == 18 && realComposer.skipping) {
        realComposer.skipToGroupEnd()
    } else {
        val localProvider = ComposerKt.a_5
        val verticalAlignment = Alignment.Companion.CenterVertically
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
        realComposer.startReplaceableGroup(693286680)
        val modifier = Modifier.Companion
        val rememberRowMeasurePolicy = rowMeasurePolicy(
            horizontalArrangement,
            verticalAlignment,
            realComposer
        )
        realComposer.startReplaceableGroup(-1323940314)
        val density = realComposer.consume(LocalDensity) as Density
        val layoutDirection = realComposer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = realComposer.consume(LocalViewConfiguration) as ViewConfiguration
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val layout = androidx.compose.ui.layout.materializerOf(modifier)
        if (realComposer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        realComposer.startReusableNode()
        if (realComposer.inserting) realComposer.createNode(factory) else realComposer.useNode()
        realComposer.disableReusing()
        Updater.b(realComposer, rememberRowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater.b(realComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater.b(realComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        Updater.b(realComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
        realComposer.enableReusing()
        layout.invoke(
            SkippableUpdater(realComposer),
            realComposer,
            0
        )
        realComposer.startReplaceableGroup(2058660585)
        realComposer.startReplaceableGroup(-678309503)
        val imageOptions = com.skydoves.landscapist.k(ContentScale.Companion.Fit, 59)
        val iconModifier = modifier.size(25f)
        // Remembered image model, recreated when the icon url changes
        realComposer.startReplaceableGroup(1157296644)
        val iconUrlChanged = realComposer.changed(explanationIconUrl)
        var imageModel = realComposer.rememberedValue()
        // Empty means nothing has been remembered at this slot yet, as on the first composition.
        // In that case, or after a url change, a fresh lambda capturing the current url is stored.
        // Otherwise the stored lambda is reused, so the image call receives the same object.
        if (iconUrlChanged || imageModel === Composer.Companion.Empty) {
            imageModel = { explanationIconUrl }
            realComposer.updateRememberedValue(imageModel)
        }
        realComposer.endReplaceableGroup()
        com.skydoves.landscapist.coil.a.a(
            imageModel as () -> Any?,
            iconModifier,
            null,
            null,
            null,
            imageOptions,
            null,
            R.drawable.mixlist_icon_unit,
            null,
            null,
            null,
            realComposer,
            48,
            0,
            1884
        )
        // Drawn after the icon, so within the row it sits at the icon's end side.
        StyledText(
            androidx.compose.ui.text.AnnotatedString(explanationText, null, 6),
            null,
            explanationTextColor,
            null,
            0L,
            0,
            0,
            null,
            null,
            realComposer,
            384,
            506
        )

        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endNode()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()

    }
    // A scope comes back only when the runtime may need to restart this function. Its block
    // re-runs ExplanationRow with the same arguments and changed or 1, and bit 0 makes that run
    // execute the body instead of skipping.
    val endRestartGroup = realComposer.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateBlock = { nextComposer, _ ->
        ExplanationRow(explanationIconUrl, explanationText, nextComposer, changed or 1)
    }
}

/**
 * Emits a row with an 18-size icon followed by a countdown, 6 apart. Each of the four arguments
 * has its own 3-bit slot in changed: expirable 0x0e, iconUrl 0x70, timerText 0x380 and iconKey
 * 0x1c00.
 */
fun TimerRow(expirable: Expirable, iconUrl: String, timerText: String, iconKey: (() -> Unit)?, composer: Composer, changed: Int) {
    val realComposer = composer.startRestartGroup(-859003734)
    var realChanged = changed
    val realExpirable = expirable
    if ((changed and 0xe) == 0) realChanged = (if (realComposer.changed(realExpirable)) 4 else 2) or changed
    if ((changed and 0x70) == 0) realChanged = realChanged or (if (realComposer.changed(iconUrl)) 32 else 16)
    if ((changed and 0x380) == 0) realChanged = realChanged or (if (realComposer.changed(timerText)) 256 else 128)
    if ((changed and 0x1c00) == 0) realChanged = realChanged or (if (realComposer.changed(iconKey)) 2048 else 1024)
    // 1170 is 2 + 16 + 128 + 1024, the unchanged bit of each of the four slots. The row is skipped
    // only when all four arguments read as unchanged and bit 0 is clear. A changed slot, 4 in the
    // first slot for example, masks to 0 and breaks the match.
    if ((realChanged and 0x16db) == 1170 && realComposer.skipping) {
        realComposer.skipToGroupEnd()
    } else {
        val localProvider = ComposerKt.a_5
        val verticalAlignment = Alignment.Companion.CenterVertically
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f))
        realComposer.startReplaceableGroup(693286680)
        val modifier = Modifier.Companion
        val rememberRowMeasurePolicy = rowMeasurePolicy(
            horizontalArrangement,
            verticalAlignment,
            realComposer
        )
        realComposer.startReplaceableGroup(-1323940314)
        val density = realComposer.consume(LocalDensity) as Density
        val layoutDirection = realComposer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = realComposer.consume(LocalViewConfiguration) as ViewConfiguration
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val layout = androidx.compose.ui.layout.materializerOf(modifier)
        if (realComposer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        realComposer.startReusableNode()
        if (realComposer.inserting) realComposer.createNode(factory) else realComposer.useNode()
        realComposer.disableReusing()
        Updater.b(realComposer, rememberRowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater.b(realComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater.b(realComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        Updater.b(realComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
        realComposer.enableReusing()
        layout.invoke(
            SkippableUpdater(realComposer),
            realComposer,
            0
        )
        realComposer.startReplaceableGroup(2058660585)
        realComposer.startReplaceableGroup(-678309503)
        val imageOptions = com.skydoves.landscapist.k(ContentScale.Companion.Fit, 59)
        val iconModifier = modifier.size(18f)
        // Remembered image model, recreated when the icon url changes
        realComposer.startReplaceableGroup(1157296644)
        val iconUrlChanged = realComposer.changed(iconUrl)
        var imageModel = realComposer.rememberedValue()
        if (iconUrlChanged || imageModel === Composer.Companion.Empty) {
            imageModel = { iconUrl }
            realComposer.updateRememberedValue(imageModel)
        }
        realComposer.endReplaceableGroup()
        com.skydoves.landscapist.coil.a.a(
            imageModel as () -> Any?,
            iconModifier,
            null,
            null,
            null,
            imageOptions,
            null,
            R.drawable.mixlist_icon_unit,
            null,
            null,
            null,
            realComposer,
            48,
            0,
            1884
        )
        // The countdown receives the expirable's expiry time, iconKey and a content lambda built
        // from TimerTextContent(timerText). The flag expression moves iconKey's bits from 0x1c00
        // down six places into 0x70, the slot of CountdownTimer's second argument. For example, an
        // unchanged iconKey, 1024, becomes 16.
        CountdownTimer(realExpirable.expiryTime(), iconKey, 0L, composableLambda(realComposer, -1258481363, true, TimerTextContent(timerText)), realComposer, 3072 or (realChanged shr 6 and 112), 4)
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endNode()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
    }

    // Same restart pattern as ExplanationRow, with all four arguments passed through.
    val endRestartGroup = realComposer.endRestartGroup()

    if (endRestartGroup != null)
        endRestartGroup.updateBlock = { nextComposer, _ ->
            TimerRow(expirable, iconUrl, timerText, iconKey, nextComposer, changed or 1)
        }
}

/**
 * The six arguments use slots 0x0e, 0x70, 0x380, 0x1c00, 0xe000 and 0x70000 of changed, in order.
 * Bits 1, 2, 4, 8, 16 and 32 of changed1 mark those same arguments as defaulted.
 */
fun ExpirableExplanation(explanationIconUrl: String, explanationText: String, expirable: Expirable, timerText: String, timerIconUrl: String, iconKey: (() -> Unit)?, composer: Composer, changed: Int, changed1: Int) {

    val realComposer = composer.startRestartGroup(-1875521091)
    // changed1 marks parameters left at their default; changed carries per-parameter change flags
    val realChanged1 = changed1 and 1
    var realChanged2: Int
    // A defaulted argument gets 6 in its slot: the values 6, 48, 384, 3072, 24576 and 196608 are
    // each 6 moved up three bits per slot. Under the skip mask, 6 reads as 2, the same as
    // unchanged, so a defaulted argument alone never prevents the skip.
    if (realChanged1 != 0) {
        realChanged2 = changed or 6
    } else if ((changed and 0xe) == 0) {
        realChanged2 = (if (realComposer.changed(explanationIconUrl)) 4 else 2) or changed
    } else {
        realChanged2 = changed
    }
    if ((changed1 and 2) != 0) {
        realChanged2 = realChanged2 or 48
    } else if ((changed and 0x70) == 0) {
        realChanged2 = realChanged2 or (if (realComposer.changed(explanationText)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        realChanged2 = realChanged2 or 384
    } else if ((changed and 0x380) == 0) {
        realChanged2 = realChanged2 or (if (realComposer.changed(expirable)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        realChanged2 = realChanged2 or 3072
    } else if ((changed and 7168) == 0) {
        realChanged2 = realChanged2 or (if (realComposer.changed(timerText)) 2048 else 1024)
    }
    if ((changed1 and 16) != 0) {
        realChanged2 = realChanged2 or 24576
    } else if ((changed and 57344) == 0) {
        realChanged2 = realChanged2 or (if (realComposer.changed(timerIconUrl)) 16384 else 8192)
    }
    var realIconKey = iconKey
    val realChanged3 = changed1 and 32
    if (realChanged3 != 0) {
        realChanged2 = realChanged2 or 196608
    } else if ((changed and 458752) == 0) {
        realChanged2 = realChanged2 or (if (realComposer.changed(realIconKey)) 131072 else 65536)
    }
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536. The banner is skipped only when all six slots
    // read as unchanged and bit 0 is clear.
    if ((realChanged2 and 374491) == 74898 && realComposer.skipping) {
        realComposer.skipToGroupEnd()
    } else {
        // When iconKey is marked as defaulted, it is replaced by an empty lambda before the rows
        // are built. The restart block below passes this value on.
        if (realChanged3 != 0) {
            realIconKey = {}
        }
        val localProvider = ComposerKt.a_5
        val row = androidx.compose.foundation.layout.Arrangement.a_10
        val verticalAlignment = Alignment.Companion.CenterVertically
        // Modifiers apply in order, so the white background covers the full 40-high, full-width
        // area and the 12 horizontal padding sits inside it.
        val modifier3 = Modifier.Companion.background(Colors.White, RectangleShape).height(40f).fillMaxWidth().padding(horizontal = 12f)
        realComposer.startReplaceableGroup(693286680)
        val rememberRowMeasurePolicy = rowMeasurePolicy(
            row,
            verticalAlignment,
            realComposer
        )
        realComposer.startReplaceableGroup(-1323940314)
        val density = realComposer.consume(LocalDensity) as Density
        val layoutDirection = realComposer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = realComposer.consume(LocalViewConfiguration) as ViewConfiguration
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val layout = androidx.compose.ui.layout.materializerOf(modifier3)
        if (realComposer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        realComposer.startReusableNode()
        if (realComposer.inserting) realComposer.createNode(factory) else realComposer.useNode()
        realComposer.disableReusing()
        Updater.b(realComposer, rememberRowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater.b(realComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater.b(realComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        Updater.b(realComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
        realComposer.enableReusing()
        (layout as kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Int, Unit>).invoke(SkippableUpdater(realComposer), realComposer, 0)
        realComposer.startReplaceableGroup(2058660585)
        realComposer.startReplaceableGroup(-678309503)
        // Masking with 0x7e keeps just the first two slots, which already line up with
        // ExplanationRow's own two. For example, a changed url and an unchanged text, 4 or 16 =
        // 20, arrive as 20.
        ExplanationRow(
            explanationIconUrl,
            explanationText,
            realComposer,
            realChanged2 and 0x7e
        )
        val shifted = realChanged2 shr 6
        // TimerRow orders its arguments differently, so each slot is moved separately. Expirable
        // moves from 0x380 down 6 into 0x0e, timerIconUrl from 0xe000 down 9 into 0x70, timerText
        // from 0x1c00 down 3 into 0x380, and iconKey from 0x70000 down 6 into 0x1c00. For example,
        // an unchanged expirable, 128, arrives as 2.
        TimerRow(
            expirable,
            timerIconUrl,
            timerText,
            realIconKey,
            realComposer,
            (shifted and 0xe) or (realChanged2 shr 9 and 0x70) or (realChanged2 shr 3 and 0x380) or (shifted and 0x1c00)
        )
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endNode()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
    }
    // changed1 is passed through as is, so arguments marked as defaulted stay marked on the
    // re-run.
    val endRestartGroup = realComposer.endRestartGroup()
    if (endRestartGroup != null)
        endRestartGroup.updateBlock = { nextComposer, _ ->
            ExpirableExplanation(explanationIconUrl, explanationText, expirable, timerText, timerIconUrl, realIconKey, nextComposer, changed or 1, changed1)
        }
}
