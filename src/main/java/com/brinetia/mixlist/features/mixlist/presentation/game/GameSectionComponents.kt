/*
 * Lays out a game's title and progress bar, side by side when expanded and stacked with the bar on
 * top otherwise. GameSection chooses the layout, emits a row or column node, and calls GameTitle
 * and GameProgressBar inside it. Those two each emit a single text or bar. None of the three
 * functions checks whether it may skip, so each body runs whenever its scope is composed. Each one
 * also registers a restart block that re-runs it with the same arguments.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.brinetia.mixlist.features.mixlist.presentation.card.KeepPlayingViewModel
import com.brinetia.ui.text.formatText
import com.brinetia.ui.view.progress.ProgressBar
import com.brinetia.ui.view.text.StyledText
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import unnamed.Colors
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import unnamed.Dimension
import unnamed.Game
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import unnamed.Palette
import androidx.compose.ui.platform.ViewConfiguration
/**
 * Bit 8 of changed1 marks spacer as defaulted, and it is then treated as null. When given,
 * spacer's value replaces the bottom padding in both layouts.
 */
fun GameSection(game: Game, expanded: Boolean, viewModel: KeepPlayingViewModel, spacer: Dimension?, composer: Composer, changed: Int, changed1: Int) {

    val realComposer = composer.startRestartGroup(1651341862)
    val defaultSpacer = if ((changed1 and 8) != 0) null else spacer
    val localProvider = ComposerKt.a_5
    // The two branches use different group keys, so toggling expanded makes the runtime drop one
    // branch's content and insert the other's rather than reuse nodes between layouts.
    if (expanded) {
        // Title and progress bar side by side
        realComposer.startReplaceableGroup(-1722038745)
        val modifier2 = Modifier.Companion
        // For example, a null spacer gives a bottom padding of 16 here and 20 in the stacked
        // layout, while a spacer of value 12 gives 12 in both.
        val modifier = modifier2.padding(bottom = defaultSpacer?.value ?: 16f)
        val verticalAlignment = Alignment.Companion.CenterVertically
        realComposer.startReplaceableGroup(693286680)
        val rememberRowMeasurePolicy = rowMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.a,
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
        (layout as kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Int, Unit>).invoke(SkippableUpdater(realComposer), realComposer, 0)
        realComposer.startReplaceableGroup(2058660585)
        realComposer.startReplaceableGroup(-678309503)
        // Moves viewModel's bits from GameSection's third slot, 0x380, down three places into
        // 0x70, GameTitle's second slot, with a constant 8 in the game slot. For example, an
        // unchanged viewModel, 128, becomes 16.
        GameTitle(
            game,
            viewModel,
            realComposer,
            changed shr 3 and 112 or 8
        )
        // The modifier passed here puts an 8 gap between the bar and the title and keeps the bar
        // at least 80 wide. GameProgressBar appends its own sizing after it.
        GameProgressBar(
            game,
            modifier2.padding(start = 8f).widthIn(min = 80f),
            realComposer,
            56,
            0
        )
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endNode()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        // This sixth end call closes the branch group opened at the start of this branch.
        realComposer.endReplaceableGroup()
    } else {
        // Progress bar above the title
        realComposer.startReplaceableGroup(-1722038246)
        val modifier2 = Modifier.Companion
        val modifier = modifier2.padding(bottom = defaultSpacer?.value ?: 20f)
        realComposer.startReplaceableGroup(-483455358)
        val rememberColumnMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.a_6,
            Alignment.Companion.Start,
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
        Updater.b(realComposer, rememberColumnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater.b(realComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater.b(realComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        Updater.b(realComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
        realComposer.enableReusing()
        (layout as kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Int, Unit>).invoke(SkippableUpdater(realComposer), realComposer, 0)
        realComposer.startReplaceableGroup(2058660585)
        realComposer.startReplaceableGroup(-1163856341)
        // In the stacked layout the bar gets 4 of space below it and a minimum width of 100, and
        // the title follows underneath.
        GameProgressBar(
            game,
            modifier2.padding(bottom = 4f).widthIn(min = 100f),
            realComposer,
            56,
            0
        )
        GameTitle(
            game,
            viewModel,
            realComposer,
            changed shr 3 and 112 or 8
        )
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endNode()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
        realComposer.endReplaceableGroup()
    }
    val endRestartGroup = realComposer.endRestartGroup()
    // The restart passes defaultSpacer and changed1 through, so a defaulted spacer stays null on
    // the re-run.
    if (endRestartGroup != null) endRestartGroup.updateBlock = { nextComposer, _ ->
        GameSection(game, expanded, viewModel, defaultSpacer, nextComposer, changed or 1, changed1)
    }

}


/**
 * Bit 2 of changed1 marks modifier as defaulted, and a plain Modifier is used in its place.
 */
fun GameProgressBar(game: Game, modifier: Modifier, composer: Composer, changed: Int, changed1: Int) {

    val realComposer = composer.startRestartGroup(-971867247)
    val realModifier = if ((changed1 and 2) != 0) Modifier.Companion else modifier
    val localProvider = ComposerKt.a_5
    // For example, a current progress of 3 with a max of 4 gives 0.75. The division is
    // floating-point, so a max of 0 yields Infinity, or NaN when current is also 0, instead of
    // throwing.
    val progress = game.currentProgress.toFloat() / game.maxProgress
    val progressColor = Colors.White
    // The caller's modifier comes first, followed by half the available width, a height of 8, and
    // a 1-wide border in the palette border color at 0.7 alpha with corner radius 10. The bar fill
    // is white.
    ProgressBar(
        progress,
        realModifier.fillMaxWidth(0.5f).height(8f).border(1f, Colors.withAlpha(Palette.border, 0.7f), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(10f))),
        0.0f,
        0.0f,
        progressColor,
        null,
        0L,
        null,
        0.0f,
        null,
        realComposer,
        24576,
        1004
    )

    // The restart passes realModifier, so a defaulted modifier stays plain on the re-run.
    val scopeUpdate = realComposer.endRestartGroup()
    if (scopeUpdate != null) scopeUpdate.updateBlock = { nextComposer, _ ->
        GameProgressBar(game, realModifier, nextComposer, changed or 1, changed1)
    }

}

/**
 * Emits the title in white: the view model's title prefix, a space and the game title, passed
 * through formatText with an empty argument array. For example, the prefix "Level" and the title
 * "Ocean" give "Level Ocean".
 */
fun GameTitle(game: Game, viewModel: KeepPlayingViewModel, composer: Composer, changed: Int) {

    val realComposer = composer.startRestartGroup(180390051)
    val localProvider = ComposerKt.a_5

    StyledText(
        androidx.compose.ui.text.AnnotatedString(formatText(viewModel.strings.titlePrefix() + " " + game.title, arrayOf<Any>(), realComposer)),
        null,
        Colors.White,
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

    val scopeUpdate = realComposer.endRestartGroup()

    if (scopeUpdate != null) scopeUpdate.updateBlock = { nextComposer, _ ->
        GameTitle(game, viewModel, nextComposer, changed or 1)
    }

}
