/*
 * Composes the signup screen from two composables that each open restart groups and register
 * themselves to be recomposed. signupHeader keeps the shown stg item in remembered state that
 * starts at stg.FIRST. It builds an effect object with z that is rebuilt only when that state
 * object changes, and it crossfades between items over 500 ms, with the description text
 * underneath. signupContent lays out a full-size column holding i.b with uiState.a_6, then
 * signupHeader, then a full-width column. In that inner column, y.b gets the registration methods,
 * the three handlers and uiState.a, b and c, and y.a gets onLogin. Groups and nodes are opened and
 * closed in strict nesting order, and each function hands the runtime a way to call it again with
 * the same arguments.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import com.brinetia.brinetia.R
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.invalidApplier
import kotlin.jvm.functions.Function0
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import unnamed.stg
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.Applier
import unnamed.wtg
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
fun signupHeader(
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val composer1 = composer.startRestartGroup(-1503750882)
    // Bit 0 of default is set when the caller omitted modifier.
    val useDefaultModifier = default and 1
    var dirty: Int
    var modifier1: Modifier?
    if (useDefaultModifier != 0) {
        dirty = changed or 6
        modifier1 = modifier
    } else if (changed and 0xe == 0) {
        modifier1 = modifier
        dirty = (if (composer1.changed(modifier)) 4 else 2) or changed
    } else {
        modifier1 = modifier
        dirty = changed
    }

    // Skips only when the modifier slot reads 2 after masking with 0xb and the composer is
    // skipping; dirty = 4 gives 0 and recomposes.
    if ((dirty and 0xb) == 2 && composer1.skipping) {
        composer1.skipToGroupEnd()
    } else {
        // The default is filled in only after the skip test, so a skipped pass keeps the caller's
        // possibly null modifier.
        if (useDefaultModifier != 0) {
            modifier1 = Modifier
        }
        androidx.compose.runtime.ComposerKt.a_5
        composer1.startReplaceableGroup(-492369756)
        // Composer.Empty marks a slot that has never been filled, so the mutable state is created
        // once and the same object comes back on every later composition; this keeps the shown
        // item across recompositions.
        var remembered = composer1.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = mutableStateOf(stg.FIRST)
            composer1.updateRememberedValue(remembered)
        }
        composer1.endReplaceableGroup()
        val currentItem = remembered as MutableState<stg>
        // Reading the state's value during composition makes a later change to it recompose this
        // function.
        val item = currentItem.getValue()
        composer1.startReplaceableGroup(1157296644)
        val itemStateChanged = composer1.changed(currentItem)
        var effect = composer1.rememberedValue()
        // The effect object from z is rebuilt only when the state object differs from last time or
        // nothing is stored yet.
        if (itemStateChanged || effect === empty) {
            effect = z(currentItem, null)
            composer1.updateRememberedValue(effect)
        }
        composer1.endReplaceableGroup()
        androidx.compose.runtime.EffectsKt.d(item, effect as Function2<*, *, *>, composer1)

        val arrangement = androidx.compose.foundation.layout.Arrangement.a_7
        val biasAlignment = Alignment.a.b_6
        // Keeps the modifier's slot bits and sets 0x1b0 for the following two slots, e.g. dirty =
        // 6 gives 0x1b6.
        val columnChanged = dirty and 0xe or 0x1b0
        composer1.startReplaceableGroup(-483455358)
        val rowMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
            arrangement, biasAlignment, composer1
        )

        composer1.startReplaceableGroup(-1323940314)
        val density = composer1.consume(androidx.compose.ui.platform.LocalDensity) as Density
        val layoutDirection = composer1.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer1.consume(androidx.compose.ui.platform.LocalViewConfiguration) as ViewConfiguration
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val composed = androidx.compose.ui.layout.materializerOf(modifier1!!)
        // Traced with 0x1b6: shl 3 and 0x70 gives 0x30, shl 9 gives 0x6000, and 0x1c00 gives 0, or
        // 6 gives 6; the masks keep no bits from columnChanged, so the result is always 6.
        val layoutChanged = (columnChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6

        if (composer1.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(factory)
        } else {
            composer1.useNode()
        }
        composer1.disableReusing()

        Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        // With layoutChanged at 6, the flag passed to the modifier function is 6 shr 3 and 0x70,
        // which is 0.
        composed.invoke(
            unnamed.a0.h(
                composer1, viewConfiguration,
                androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer1
            ), composer1, layoutChanged shr 3 and 0x70
        )
        composer1.startReplaceableGroup(2058660585)
        composer1.startReplaceableGroup(-1163856341)
        // With layoutChanged at 6, the left side is 0, so this test does not skip.
        if ((layoutChanged shr 9 and 0xe and 0xb) == 2 && composer1.skipping) {
            composer1.skipToGroupEnd()
        } else {
            val columnScope = ColumnScopeInstance
            // columnChanged never reaches bit 10, so shr 6 and 0x70 is 0 and contentChanged is 6.
            val contentChanged = columnChanged shr 6 and 0x70 or 6
            // A nonzero low slot means the composer is not asked, so scopeChanged stays 6.
            val scopeChanged = if (contentChanged and 0xe == 0) {
                contentChanged or (if (composer1.changed(columnScope)) 4 else 2)
            } else {
                contentChanged
            }
            // 6 and 0x5b is 2, not 18, so with the values built above the content is composed.
            if ((scopeChanged and 0x5b) == 18 && composer1.skipping) {
                composer1.skipToGroupEnd()
            } else {
                val targetItem = currentItem.getValue()
                val composed3 = Modifier
                // Whenever the state's value changes, Crossfade fades from the old item to the new
                // one over the 500 ms tween and draws each item with the shared signupItem lambda.
                Crossfade(
                    targetItem,
                    columnScope.b(composed3, true),
                    tween(500),
                    content = SignupComposableSingletons.signupItem
                )
                // The description string is resolved with no format arguments and gets a bottom
                // padding of 20.
                com.brinetia.ui.view.text.r0.c(
                    com.brinetia.ui.text.a.a(
                        R.string.onboarding_signup_description,
                        arrayOf<Any>(),
                        composer1
                    ),
                    composed3.padding(bottom = 20),
                    0L, null, null, null, 0, 0, null, composer1, 48,
                    508
                )
            }
        }
        unnamed.a0.y(composer1, false, false, true, false)
        composer1.endReplaceableGroup()
    }
    // Lets the runtime call this composable again with the same arguments on recomposition.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the original changed and default, so a later call applies
        // the same default and skip rules again.
        scope.updateScope(a0(modifier1, changed, default))
    }
}

/**
 * Has no skip check, so its whole body runs on every call.
 */
fun signupContent(
    uiState: wtg, registrationMethods: List<*>, onGoogle: Function0, onFacebook: Function0, onKakao: Function0,
    onLogin: Function0, composer: Composer, changed: Int
) {
    val composer1 = composer.startRestartGroup(-1378379339)
    androidx.compose.runtime.ComposerKt.a_5
    val horizontalAlignment = Alignment.a.b_6
    val arrangement = androidx.compose.foundation.layout.Arrangement.a_7
    val modifier = Modifier
    val fillMaxSizeModifier = modifier.fillMaxSize()
    composer1.startReplaceableGroup(-483455358)
    val rowMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
        arrangement, horizontalAlignment,
        composer1
    )
    composer1.startReplaceableGroup(-1323940314)
    val localDensity = androidx.compose.ui.platform.LocalDensity
    val density = composer1.consume(localDensity) as Density
    val layoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
    val layoutDirection2 = composer1.consume(layoutDirection) as LayoutDirection
    val viewConfiguration = androidx.compose.ui.platform.LocalViewConfiguration
    val viewConfiguration2 = composer1.consume(viewConfiguration) as ViewConfiguration
    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
    // The outer column fills the available size.
    val composed = androidx.compose.ui.layout.materializerOf(fillMaxSizeModifier)
    if (composer1.applier !is Applier) {
        invalidApplier()
        throw NullPointerException()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(factory)
    } else {
        composer1.useNode()
    }
    composer1.disableReusing()
    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
    Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(rowMeasurePolicy, setMeasurePolicy)
    val setDensity = androidx.compose.ui.node.ComposeUiNode.SetDensity
    Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(density, setDensity)
    val setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection
    Updater<androidx.compose.ui.node.ComposeUiNode>(composer1).set(layoutDirection2, setLayoutDirection)
    val setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration
    unnamed.a0.v(
        0, composed, unnamed.a0.h(composer1, viewConfiguration2, setViewConfiguration, composer1), composer1,
        2058660585, -1163856341
    )

    val columnScope = ColumnScopeInstance
    com.brinetia.onboarding.view.compose.component.hex.i.b(uiState.a_6, null, composer1, 8, 2)
    // Passing 0 for both changed and default makes signupHeader ask the composer whether this
    // modifier changed.
    signupHeader(columnScope.b(modifier, true), composer1, 0, 0)

    val fillWidthModifier = modifier.fillMaxWidth(1.0f)
    composer1.startReplaceableGroup(-483455358)
    // The inner column uses an arrangement and alignment of its own, not those of the outer
    // column.
    val buttonsMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
        androidx.compose.foundation.layout.Arrangement.a_6, Alignment.a.a_6, composer1
    )
    composer1.startReplaceableGroup(-1323940314)
    val buttonsDensity = composer1.consume(localDensity) as Density
    val buttonsLayoutDirection = composer1.consume(layoutDirection) as LayoutDirection
    val buttonsViewConfiguration = composer1.consume(viewConfiguration) as ViewConfiguration
    val buttonsComposed = androidx.compose.ui.layout.materializerOf(fillWidthModifier)
    if (composer1.applier !is Applier) {
        invalidApplier()
        throw NullPointerException()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        // The inner node is built from the same factory as the outer node.
        composer1.createNode(factory)
    } else {
        composer1.useNode()
    }
    composer1.disableReusing()
    unnamed.a0.v(
        0, buttonsComposed, unnamed.a0.g(
            composer1, buttonsMeasurePolicy, setMeasurePolicy, composer1, buttonsDensity, setDensity,
            composer1, buttonsLayoutDirection, setLayoutDirection, composer1, buttonsViewConfiguration,
            setViewConfiguration, composer1
        ), composer1, 2058660585,
        -1163856341
    )

    // Shifting by 3 moves the flags of onGoogle, onFacebook and onKakao into y.b's second to
    // fourth slots; e.g. changed = 0x4900 becomes 0x920, and the masks with the 8 give 0x928.
    val shiftedChanged = changed shr 3
    y.b(
        registrationMethods, onGoogle, onFacebook, onKakao, uiState.a, uiState.b, uiState.c, 0, 0, 0, composer1,
        (shiftedChanged and 0x70) or 8 or (shiftedChanged and 0x380) or (shiftedChanged and 0x1c00), 896
    )
    // Shifting by 15 moves onLogin's flag slot into y.a's first slot, e.g. 0x20000 becomes 4.
    y.a(onLogin, composer1, changed shr 15 and 0xe)
    // Closes the inner column's two groups and node, then the two groups the inner column opened,
    // in reverse order.
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    unnamed.a0.y(composer1, false, false, true, false)
    composer1.endReplaceableGroup()
    // Lets the runtime call this composable again with the same arguments on recomposition.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the same arguments and changed value, so recomposition repeats
        // this call exactly.
        scope.updateScope(b0(uiState, registrationMethods, onGoogle, onFacebook, onKakao, onLogin, changed))
    }
}
