/*
 * Builds a rounded, scrolling dialog surface by driving the composer directly. DialogWithTitle
 * fills in defaults, wraps the title in a remembered composable and hands everything to
 * DialogLayout. DialogLayout emits a box, a padded scroll column and an inner column with the
 * title, spacers, a ProgressIndicator call and the content, then an optional row of buttons drawn
 * by DialogButton and DialogLinkButton. Each function packs per-argument change state into a dirty
 * int, three bits per argument, and skips its whole group when every slot reads unchanged and the
 * composer allows skipping. Group and node start and end calls must stay paired in exact nesting
 * order.
 */
@file:JvmName("DialogLayoutKt")

package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.brinetia.ui.view.button.ButtonComposables
import com.brinetia.ui.view.button.TextButtonComposables
import com.brinetia.ui.view.drawable.DrawableComposables
import androidx.compose.ui.Alignment
import unnamed.AppTheme
import androidx.compose.ui.draw.clip
import unnamed.ComposableLambdaUtils
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.unit.LayoutDirection
import unnamed.LinkButtonDefaults
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import kotlin.Unit
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Draws a primary text button with 10 of bottom padding, followed by a 12-wide spacer; text owns
 * change slot bits 1-3 (0xe) and onClick bits 4-6 (0x70).
 */
fun DialogButton(
    text: androidx.compose.ui.text.AnnotatedString?,
    onClick: Function0?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer!!.startRestartGroup(693504003)
    var dirty: Int
    // A zero text slot means the caller left its state open, so text is compared with the stored
    // value: 4 marks it changed, 2 unchanged; a non-zero slot is taken as given.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    }
    else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 32 else 16)
    }
    // Mask 0x5b keeps bit 0 and the lower and upper bit of both slots, and 18 means text reads 2
    // and onClick 16. Example: unchanged text with a changed onClick gives 2|32 = 34, which masks
    // to 2, so the button is drawn again.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    }
    else {
        val groupHook = androidx.compose.runtime.ComposerKt.a_5
        val modifier = Modifier.Companion.INSTANCE
        // The callee's flags keep text's slot in 0xe, mark the new padded modifier with 0x30 (the
        // pattern this file gives omitted arguments) and move onClick's slot from 0x70 up 9 bits
        // to 0xe000, the fifth argument's slot.
        TextButtonComposables.primaryTextButton(
            text,
            modifier.padding(bottom = 10f), false, null, onClick,
            composerImpl, (dirty and 0xe) or 0x30 or ((dirty shl 9) and 0xe000), 12)
        Spacer(modifier.width(12f), composerImpl, 6)
    }
    // When the composer returns a scope, ActionTextRow built from the same text, onClick and
    // original changed flags is registered as the block that recomposes this call.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ActionTextRow(text, onClick, changed))
    }
}

/**
 * Draws a text button in LinkButtonDefaults colors whose click runs through a remembered handler;
 * its four change slots follow argument order: text 0xe, enabled 0x70, modifier 0x380, onClick
 * 0x1c00.
 */
fun DialogLinkButton(
    text: androidx.compose.ui.text.AnnotatedString?,
    enabled: Boolean,
    modifier: Modifier?,
    onClick: Function0?,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer!!.startRestartGroup(606017332)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    }
    else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 2048 else 1024)
    }
    // 0x16db keeps bit 0 and the lower and upper bit of all four slots, and 1170 is 2+16+128+1024,
    // with every slot reading unchanged; a changed slot such as 256 for modifier clears bit 7 and
    // breaks the match.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    }
    else {
        val groupHook = androidx.compose.runtime.ComposerKt.a_5
        val colors = LinkButtonDefaults.colors(null, null, composerImpl, 47)
        // Remembered click handler, recreated only when onClick changes
        composerImpl.startReplaceableGroup(1157296644)
        val onClickChanged = composerImpl.changed(onClick)
        var clickHandler: Any? = composerImpl.rememberedValue()
        // Composer.Empty means the slot was never filled, as on first composition, so a handler is
        // built then or when onClick differs; otherwise the stored instance is reused and keeps
        // its identity across recompositions.
        if (onClickChanged || clickHandler === Composer.Companion.Empty) {
            clickHandler = InvokeActionLambda(onClick, null)
            composerImpl.updateRememberedValue(clickHandler)
        }
        composerImpl.endReplaceableGroup()
        // The changed value remaps slots to the callee's argument positions: modifier 0x380 shifts
        // down to 0x70, text 0xe up to 0x380 and enabled 0x70 up to 0x70000000, the tenth
        // argument's slot; onClick's own slot is not forwarded because the button receives the
        // remembered handler instead.
        ButtonComposables.ButtonWithText(
            clickHandler as Function1<*, *>,
            modifier,
            text, 0, 0.0f, 0.0f, colors, null, false,
            enabled,
            false, null, null, null, composerImpl,
            0x200008 or ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x380) or ((dirty shl 24) and 0x70000000),
            0, 15800)
    }
    // The scope re-runs through ActionRowWithDivider, built from the four arguments and the
    // original changed flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ActionRowWithDivider(text, enabled, modifier, onClick, changed))
    }
}

/**
 * Lays out the dialog for a title composable, two optional button labels with their actions, an
 * enabled flag for the link button and a content composable; defaults holds one bit per argument,
 * bit 0 for TitleContent up to 0x40 for Content, each marking an argument the caller left out.
 */
fun DialogLayout(
    TitleContent: Function2<Composer, Int, Unit>,
    subtitle: androidx.compose.ui.text.AnnotatedString?,
    onBack: Function0?,
    message: androidx.compose.ui.text.AnnotatedString?,
    onHide: Function0?,
    enabled: Boolean,
    Content: Function2<Composer, Int, Unit>,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer!!.startRestartGroup(-787111372)
    var dirty: Int
    // An omitted argument gets slot value 6 shifted into place (6, 0x30, 0x180 and so on) without
    // any comparison, and that pattern passes the skip test below, so leaving an argument out
    // never forces a redraw by itself.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    }
    else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(TitleContent)) 4 else 2) or changed
    }
    else {
        dirty = changed
    }
    val subtitleDefault = defaults and 2
    var subtitleValue = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0x30
    }
    else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 32 else 16)
    }
    val onBackDefault = defaults and 4
    var onBackValue = onBack
    if (onBackDefault != 0) {
        dirty = dirty or 0x180
    }
    else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(onBack)) 256 else 128)
    }
    val messageDefault = defaults and 8
    var messageValue = message
    if (messageDefault != 0) {
        dirty = dirty or 0xc00
    }
    else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(message)) 2048 else 1024)
    }
    val onHideDefault = defaults and 0x10
    var onHideValue = onHide
    if (onHideDefault != 0) {
        dirty = dirty or 0x6000
    }
    else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(onHide)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    }
    else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    }
    else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(Content)) 1048576 else 524288)
    }
    // All seven slots are tested at once: 599186 is 2+16+128+1024+8192+65536+524288, each argument
    // reading unchanged. Example: if only enabled changes, its slot holds 131072 instead of 65536,
    // bit 16 drops out of the masked value and the whole layout is emitted again.
    if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    }
    else {
        // Defaults are filled in only on this path: no subtitle or message, DefaultBackAction and
        // DefaultHideAction as the actions and a disabled link button; on the skip path the
        // caller's raw values go to the restart block.
        if (subtitleDefault != 0) {
            subtitleValue = null
        }
        if (onBackDefault != 0) {
            onBackValue = DefaultBackAction.instance
        }
        messageValue = if (messageDefault != 0) null else messageValue
        if (onHideDefault != 0) {
            onHideValue = DefaultHideAction.instance
        }
        if (enabledDefault != 0) {
            enabledValue = false
        }
        val groupHook = androidx.compose.runtime.ComposerKt.a_5
        val modifier = Modifier.Companion.INSTANCE
        // 16 is both the corner radius of the clipped background and, further down, the height of
        // the spacer above Content.
        val cornerRadius = 16f
        val boxModifier = modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius)))
            .background(AppTheme.colors(composerImpl).background())

        // Outer box holding the dialog surface
        composerImpl.startReplaceableGroup(733328855)
        // Box policy with TopStart alignment; this node carries the clip and background, and its
        // only child is the padded scroll column.
        val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        // Density, layout direction and view configuration are read again before each later node,
        // and each node is given the values read just before it.
        val densityKey = LocalDensity
        val density = composerImpl.consume(densityKey) as Density
        val layoutDirectionKey = LocalLayoutDirection
        val layoutDirection = composerImpl.consume(layoutDirectionKey) as LayoutDirection
        val viewConfigurationKey = LocalViewConfiguration
        val viewConfiguration = composerImpl.consume(viewConfigurationKey) as ViewConfiguration
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val boxMaterializer = androidx.compose.ui.layout.materializerOf(boxModifier)
        // Nodes are only emitted under an Applier. Any other applier ends composition here with
        // an exception.
        if (composerImpl.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // inserting is true the first time this part of the tree is composed, so a node is
        // created; on recomposition the node already at this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        }
        else {
            composerImpl.useNode()
        }
        composerImpl.d_4 = false
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        Updater.b(composerImpl, boxPolicy, setMeasurePolicy)
        val setDensity = androidx.compose.ui.node.ComposeUiNode.SetDensity
        Updater.b(composerImpl, density, setDensity)
        val setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection
        Updater.b(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration
        Updater.b(composerImpl, viewConfiguration, setViewConfiguration)
        composerImpl.enableReusing()
        (boxMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 0)
        // These two groups wrap the box's children and are closed, together with the box node, by
        // the last five end calls of the function.
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-2137368960)

        // Scrollable padded column
        val scrollModifier = modifier.padding(24f).verticalScroll(rememberScrollState())
        // The scroll state comes from rememberScrollState, so the scroll offset survives
        // recomposition; the padding and scroll modifiers are applied to the column node opened
        // next.
        composerImpl.startReplaceableGroup(-483455358)
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.a_6
        val horizontalAlignment = Alignment.Start
        // The same arrangement and Start alignment are reused for the inner column below.
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnDensity = composerImpl.consume(densityKey) as Density
        val columnLayoutDirection = composerImpl.consume(layoutDirectionKey) as LayoutDirection
        val columnViewConfiguration = composerImpl.consume(viewConfigurationKey) as ViewConfiguration
        val columnMaterializer = androidx.compose.ui.layout.materializerOf(scrollModifier)
        if (composerImpl.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        }
        else {
            composerImpl.useNode()
        }
        composerImpl.d_4 = false
        Updater.b(composerImpl, columnPolicy, setMeasurePolicy)
        Updater.b(composerImpl, columnDensity, setDensity)
        Updater.b(composerImpl, columnLayoutDirection, setLayoutDirection)
        Updater.b(composerImpl, columnViewConfiguration, setViewConfiguration)
        composerImpl.enableReusing()
        (columnMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 0)
        // These child groups of the scroll column stay open until after the buttons row, so the
        // row sits beside the inner column inside the scrolling area.
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-1163856341)

        // Inner column with title, divider and content
        composerImpl.startReplaceableGroup(-483455358)
        val innerPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val innerDensity = composerImpl.consume(densityKey) as Density
        val innerLayoutDirection = composerImpl.consume(layoutDirectionKey) as LayoutDirection
        val innerViewConfiguration = composerImpl.consume(viewConfigurationKey) as ViewConfiguration
        // The inner column gets the bare Modifier and adds no padding or size; its spacing comes
        // only from the Spacers inside it.
        val innerMaterializer = androidx.compose.ui.layout.materializerOf(modifier)
        if (composerImpl.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        }
        else {
            composerImpl.useNode()
        }
        composerImpl.d_4 = false
        Updater.b(composerImpl, innerPolicy, setMeasurePolicy)
        Updater.b(composerImpl, innerDensity, setDensity)
        Updater.b(composerImpl, innerLayoutDirection, setLayoutDirection)
        Updater.b(composerImpl, innerViewConfiguration, setViewConfiguration)
        composerImpl.enableReusing()
        (innerMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-1163856341)
        // TitleContent receives its own slot, bits 1-3 of dirty, as its changed flags.
        TitleContent.invoke(composerImpl, dirty and 0xe)
        Spacer(modifier.height(8f), composerImpl, 6)
        DrawableComposables.ProgressIndicator(null, composerImpl, 0, 1)
        Spacer(modifier.height(cornerRadius), composerImpl, 6)
        // Content's slot sits at 0x380000; shifting right by 18 moves it to 0xe, so Content reads
        // it as its own first slot.
        Content.invoke(composerImpl, (dirty shr 18) and 0xe)
        // Closing mirrors the opening: the inner column's two child groups, then its node, then
        // the two groups that wrapped the node.
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()

        // Buttons row: both buttons when both labels are set, otherwise only the main one
        val hasBothButtons = subtitleValue != null && messageValue != null
        // Both cases need a subtitle, so a message without a subtitle draws no row. Example:
        // subtitle "Retry" with message null gives one link button at full width and height 50;
        // adding message "Cancel" makes DialogButton draw the message with onHide and shrinks the
        // link button to 115 by 45.
        val hasSingleButton = subtitleValue != null && messageValue == null
        if (hasBothButtons || hasSingleButton) {
            // 32 of top padding separates the row from the inner column, and fillMaxWidth gives
            // the single button the full row to fill.
            val rowModifier = modifier.padding(top = 32f).fillMaxWidth()
            val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.a_4
            val verticalAlignment = Alignment.Top
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowDensity = composerImpl.consume(densityKey) as Density
            val rowLayoutDirection = composerImpl.consume(layoutDirectionKey) as LayoutDirection
            val rowViewConfiguration = composerImpl.consume(viewConfigurationKey) as ViewConfiguration
            val rowMaterializer = androidx.compose.ui.layout.materializerOf(rowModifier)
            if (composerImpl.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            }
            else {
                composerImpl.useNode()
            }
            composerImpl.d_4 = false
            Updater.b(composerImpl, rowPolicy, setMeasurePolicy)
            Updater.b(composerImpl, rowDensity, setDensity)
            Updater.b(composerImpl, rowLayoutDirection, setLayoutDirection)
            Updater.b(composerImpl, rowViewConfiguration, setViewConfiguration)
            composerImpl.enableReusing()
            (rowMaterializer as kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Int, Unit>).invoke(androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            composerImpl.startReplaceableGroup(-678309503)
            if (hasBothButtons) {
                composerImpl.startReplaceableGroup(750160457)
                // DialogButton gets only onHide's slot, moved from 0xe000 down to 0x70, its
                // onClick slot; its text slot is left at 0, so it compares messageValue itself.
                DialogButton(messageValue!!, onHideValue, composerImpl, (dirty shr 9) and 0x70)
                // enabled's slot moves from 0x70000 to 0x70, 0x180 marks the freshly built
                // fixed-size modifier so DialogLinkButton neither compares it nor redraws because
                // of it, and onBack's slot moves from 0x380 to 0x1c00, the callee's onClick slot.
                DialogLinkButton(subtitleValue!!, enabledValue, modifier.height(45f).width(115f), onBackValue,
                    composerImpl, ((dirty shr 12) and 0x70) or 0x180 or ((dirty shl 3) and 0x1c00))
                composerImpl.endReplaceableGroup()
            }
            else if (hasSingleButton) {
                composerImpl.startReplaceableGroup(750161083)
                // The flags are the same as in the two-button case; only the size modifier
                // differs.
                DialogLinkButton(subtitleValue!!, enabledValue, modifier.height(50f).fillMaxWidth(), onBackValue,
                    composerImpl, ((dirty shr 12) and 0x70) or 0x180 or ((dirty shl 3) and 0x1c00))
                composerImpl.endReplaceableGroup()
            }
            else {
                composerImpl.startReplaceableGroup(750161508)
                composerImpl.endReplaceableGroup()
            }
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        // This closes the scroll column (two child groups, its node, two wrapping groups) and then
        // the box in the same order; dropping or reordering any of these calls unbalances the
        // composer's groups.
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
    // The restart block gets the arguments as they stand after default substitution, together with
    // the original changed and defaults bits.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DialogLayoutFull(TitleContent, subtitleValue, onBackValue, messageValue, onHideValue,
            enabledValue, Content, changed, defaults))
    }
}

/**
 * Wraps an AnnotatedString title as DialogLayout's TitleContent; its seven change slots and
 * defaults bits match DialogLayout's one to one, with title first.
 */
fun DialogWithTitle(
    title: androidx.compose.ui.text.AnnotatedString,
    subtitle: androidx.compose.ui.text.AnnotatedString?,
    onBack: Function0?,
    message: androidx.compose.ui.text.AnnotatedString?,
    onHide: Function0?,
    enabled: Boolean,
    content: Function2<Composer, Int, Unit>,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer!!.startRestartGroup(-989436893)
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    }
    else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
    }
    else {
        dirty = changed
    }
    val subtitleDefault = defaults and 2
    if (subtitleDefault != 0) {
        dirty = dirty or 0x30
    }
    else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(subtitle)) 32 else 16)
    }
    val onBackDefault = defaults and 4
    var onBackValue = onBack
    if (onBackDefault != 0) {
        dirty = dirty or 0x180
    }
    else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(onBack)) 256 else 128)
    }
    val messageDefault = defaults and 8
    var messageValue = message
    if (messageDefault != 0) {
        dirty = dirty or 0xc00
    }
    else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(message)) 2048 else 1024)
    }
    val onHideDefault = defaults and 0x10
    var onHideValue = onHide
    if (onHideDefault != 0) {
        dirty = dirty or 0x6000
    }
    else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(onHide)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    }
    else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    }
    else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(content)) 1048576 else 524288)
    }
    val subtitleValue: androidx.compose.ui.text.AnnotatedString?
    if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // The raw subtitle is kept on the skip path so the restart block still gets the caller's
        // value.
        subtitleValue = subtitle
    }
    else {
        if (subtitleDefault != 0) {
            subtitleValue = null
        }
        else {
            subtitleValue = subtitle
        }
        if (onBackDefault != 0) {
            // Omitted actions become TitleDialogBackAction and TitleDialogHideAction here, and
            // DialogLayout does not apply its own defaults because it is passed defaults 0.
            onBackValue = TitleDialogBackAction.instance
        }
        if (messageDefault != 0) {
            messageValue = null
        }
        if (onHideDefault != 0) {
            onHideValue = TitleDialogHideAction.instance
        }
        if (enabledDefault != 0) {
            enabledValue = false
        }
        val groupHook = androidx.compose.runtime.ComposerKt.a_5
        // DialogTitleContent, built from title and dirty, is wrapped by rememberComposableLambda
        // under a fixed key. Slots 1 to 6 pass through unchanged because the argument positions
        // match, and slot 0 is set to 6, so DialogLayout does not compare the title lambda.
        DialogLayout(
            ComposableLambdaUtils.rememberComposableLambda(composerImpl, -1829790006, DialogTitleContent(title, dirty)),
            subtitleValue, onBackValue, messageValue, onHideValue, enabledValue,
            content, composerImpl,
            (dirty and 0x70) or 6 or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000),
            0)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DialogWithTitleRestart(title, subtitleValue, onBackValue, messageValue, onHideValue,
            enabledValue, content, changed, defaults))
    }
}
