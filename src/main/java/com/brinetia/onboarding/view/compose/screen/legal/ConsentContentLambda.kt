/*
 * Draws the consent layout inside a full-size box with a theme-derived background, using direct
 * Composer calls. Each call either skips the whole group, or opens nested replaceable groups and
 * emits or reuses one layout node. It then sets that node's measure policy, density, layout
 * direction and view configuration, and composes ConsentConstraintLayout as the node's child.
 * Every start call is matched by an end call in reverse order, which the composer needs to keep
 * its groups aligned across recompositions.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import kotlin.Unit
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
internal object ConsentContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skips when the change bits masked by 11 equal 2 and the composer allows skipping,
        // keeping the previous output. For example, changed = 2 gives 2 and 11 = 2, so it may
        // skip, while changed = 0 gives 0 and always composes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().background(MaterialTheme.a(composer).b())
            // Box layout with the themed background around the consent content
            composer.startReplaceableGroup(733328855)
            val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(Alignment.a.a, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
            val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.materializerOf(modifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the node already at this
            // position is reused, so it keeps its state.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each Updater.set writes its value through the given setter when the node is new or
            // the value differs from the one stored last time.
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            skippableContent.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            ConsentConstraintLayout(
                UserConsentActions(),
                false,
                true,
                true,
                "By consenting, you will subscribe to bla.",
                47,
                rememberScrollState(),
                composer,
                224688,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the node opened by startReusableNode; the end calls around it close the
            // groups in the reverse order they were opened.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
