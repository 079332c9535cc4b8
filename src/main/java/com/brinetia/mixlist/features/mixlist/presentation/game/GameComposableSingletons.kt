/*
 * Provides two shared composable lambdas, each laying out one fixed-width box that holds a single
 * placeholder: the large one is 80 wide and the small one is 60 wide. Both are fields of an
 * object, so each lambda instance is built once and shared by every caller. Each body first checks
 * whether it can skip. If it cannot, it opens nested groups, creates or reuses one layout node,
 * applies the width modifier to it, emits the placeholder inside and closes the groups in reverse
 * order. The two bodies differ only in width and in the placeholder they emit.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Updater
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Modifier
import unnamed.PlaceholderSizing
import unnamed.PlaceholderStyle
import unnamed.SizingMode
import androidx.compose.ui.platform.ViewConfiguration
internal object GameComposableSingletons {
    /**
     * Built from LargeIconContent under a fixed key with tracked set to false; lambda2 below does
     * the same for SmallIconContent under its own key.
     */
    val lambda1 = composableLambdaInstance(
        936126087,
        block = LargeIconContent,
        tracked = false
    )
    val lambda2 = composableLambdaInstance(
        -1268403554,
        block = SmallIconContent,
        tracked = false
    )

    // 80dp box showing the large placeholder
    object LargeIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        // The runtime calls this with the composer and change flags. For example, changed 2 gives
        // 2 and 0xb = 2, so a skipping composer jumps to the group end and the box keeps its last
        // output. Changed 3 gives 3, because bit 0 forces the body to run.
        override fun invoke(composer: Composer, changed: Int): Unit {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val localProvider = ComposerKt.a_5
                val modifier = Modifier.Companion.width(80f)
                // Outer group around the box. Every group opened from here on is closed by the
                // matching end calls at the bottom in reverse order, and an unbalanced pair would
                // misalign the structure the composer records.
                composer.startReplaceableGroup(733328855)
                // Measure policy for a box that aligns its child to the top start and does not
                // pass its minimum constraints on. It is remembered, so it is reused across
                // recompositions while its arguments stay the same.
                val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(
                    Alignment.Companion.TopStart,
                    false,
                    composer
                )
                composer.startReplaceableGroup(-1323940314)
                // These composition locals are read here so that the node below is set up with the
                // density, layout direction and view configuration in force at this point of the
                // tree.
                val density = composer.consume(LocalDensity) as Density
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // materializerOf turns the width modifier into a function that applies it to the
                // node. That is why it is invoked only after the node exists and has been set up.
                val layout = androidx.compose.ui.layout.materializerOf(modifier)
                // Emitting a node needs an Applier. If the composer has none, invalidApplier is
                // called and the call ends with a throw, so nothing is emitted.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On the first composition the node is built from the factory. On later ones the
                // node already in place is used again, so its state carries over.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                composer.disableReusing()
                Updater.b(composer, rememberBoxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
                Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
                Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                layout.invoke(
                    SkippableUpdater(composer),
                    composer,
                    0
                )
                // Two inner groups wrap the box's content. Their end calls come first among the
                // five closing calls below, then endNode closes the node, then the two outer
                // groups close.
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // The style and sizing arguments are fixed values, so every use of lambda1 draws
                // the same placeholder inside the 80-wide box.
                LargePlaceholder(
                    PlaceholderStyle(
                        5,
                        true,
                        1
                    ),
                    PlaceholderSizing(
                        SizingMode.FULL,
                        0,
                        6
                    ),
                    null,
                    null,
                    0,
                    0,
                    0,
                    composer,
                    0,
                    124
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            return Unit
        }
    }

    // 60dp box showing the small placeholder
    object SmallIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        /**
         * Follows the same sequence as LargeIconContent's invoke, so the skip example given there
         * holds here too. Only the width, 60, and the emitted placeholder differ.
         */
        override fun invoke(composer: Composer, changed: Int): Unit {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val localProvider = ComposerKt.a_5
                val modifier = Modifier.Companion.width(60f)
                composer.startReplaceableGroup(733328855)
                val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(
                    Alignment.Companion.TopStart,
                    false,
                    composer
                )
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity) as Density
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val layout = androidx.compose.ui.layout.materializerOf(modifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                composer.disableReusing()
                Updater.b(composer, rememberBoxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
                Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
                Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                layout.invoke(
                    SkippableUpdater(composer),
                    composer,
                    0
                )
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-2137368960)
                // The style is fixed and the second argument is null, so every use of lambda2
                // shows the same content.
                SmallPlaceholder(PlaceholderStyle(
                    2,
                    true,
                    1
                ), null, composer, 0, 2)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            return Unit
        }
    }
}
