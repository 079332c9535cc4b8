/*
 * Emits a layout node for a column, or reuses the existing one, and fills it from a single stg
 * value. The bit flags in changed decide whether the whole body can be skipped. When it is not
 * skipped, the node gets its measure policy, density, layout direction and view configuration. The
 * modifier is then applied, and the image and title looked up from the state's resource ids are
 * added as children. Every group opened here must be closed in reverse order before returning, or
 * the composer's slot table stops matching the tree.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.runtime.Updater
import androidx.compose.runtime.SkippableUpdater
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import kotlin.Unit
import unnamed.stg
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
/**
 * Shows the image and title of one signup carousel item in a column.
 */
internal class SignupItemLambda : Lambda<Unit>(3), Function3<stg, Composer, Int, Unit> {
    override fun invoke(state: stg, composer: Composer, changed: Int): Unit {
        // Bits 0xe hold what the caller knows about state; zero means unknown, so the composer is
        // asked and 4 (changed) or 2 (same) is merged in, e.g. changed = 0 with an unchanged state
        // gives changed1 = 2.
        val changed1 = if (changed and 0xe == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
        // Skips only when the masked flags equal 0x12 and the composer allows skipping; for
        // example 0x12 and 0x5b is 0x12 and skips, while 0x14 (state marked changed) gives 0x10
        // and redraws.
        if ((changed1 and 0x5b == 0x12) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.runtime.ComposerKt.a_5
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.a_7
            val horizontalAlignment = Alignment.a.b_6
            // Opens the outer group, closed last at the end of the else branch; the nested groups
            // and the node must be closed in the reverse of this opening order.
            composer.startReplaceableGroup(-483455358)

            val modifier = Modifier
            val colModifier = modifier
            // The column's measure policy is built from the arrangement and alignment read just
            // above and is written to the node further down.
            val colMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                verticalArrangement, horizontalAlignment, composer
            )
            composer.startReplaceableGroup(-1323940314)
            // These ambient values are read during composition so the node below is laid out with
            // the current density, direction and view configuration.
            val colDensity = composer.consume(androidx.compose.ui.platform.LocalDensity) as Density
            val colLayoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
            val colViewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration) as ViewConfiguration
            val colFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Turns the modifier into a function that is applied to the node only after the node
            // exists and its properties are set.
            val colModifiedNode = androidx.compose.ui.layout.materializerOf(colModifier)
            // Node creation only works when the composer drives a UI node tree; otherwise
            // invalidApplier reports it and the throw stops the body from continuing.
            if (!(composer.applier is Applier)) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On the first composition at this spot a new node is built from the factory; on later
            // passes the node already in the tree is reused.
            if (composer.inserting) {
                composer.createNode(colFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each Updater.set calls its setter when inserting or when the value differs from the
            // one stored last time, so unchanged values cost nothing on recomposition.
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(colMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(colDensity, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(colLayoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(colViewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Applies the column's modifier to the node before any children are added.
            colModifiedNode.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // The painter is looked up from state.getImageId(), and the image's modifier is
            // ColumnScopeInstance.b applied to Modifier, then fillMaxWidth.
            Image(
                painterResource(state.getImageId(), composer),
                "",
                ColumnScopeInstance.b(
                    modifier,
                    true
                ).fillMaxWidth(),
                null,
                ContentScale.a.a_4,
                0.0f,
                null,
                composer,
                24632,
                104
            )
            val alignedModifier = modifier
            // 28 horizontally and 12 vertically.
            val padding12Modifier = alignedModifier.padding(horizontal = 28.dp, vertical = 12.dp)
            // The title string is resolved from state.getTitleId() with no format arguments and
            // passed with the padded modifier and centered alignment.
            com.brinetia.ui.view.text.r0.e(
                com.brinetia.ui.text.a.a(state.getTitleId(), arrayOf<Any>(), composer),
                padding12Modifier,
                0L,
                TextAlign.Center,
                0,
                composer,
                48,
                20
            )
            // Closes the two inner groups, the node and the two outer groups, in the reverse of
            // the order they were opened.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }

    companion object {
        /**
         * One shared instance, passed as the block of SignupComposableSingletons.signupItem.
         */
        @JvmField
        val INSTANCE = SignupItemLambda()
    }
}
